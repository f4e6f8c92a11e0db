/*
 * Robolectric tests that drive each calculator tool in ToolsActivity from a table of text rows.
 * open() shows a tool by group and child index and checks which fragment appeared, fill() types
 * the edt values, calculate() clicks btn1, and the tv values are compared as text. Views are
 * looked up by resource name, so each id a row names must exist in that tool's layout.
 */
package com.galdaren.physical.formulas;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    // tool (group child), inputs edt*=value, expected outputs tv*=text
    private static final String[] TABLE = {
            "FreeFall 0 0 edt1=5 tv1=1.01015 tv2=9.89949",
            "MaxHeight 0 1 edt1=10 tv1=5.10204",
            "Projectile 0 2 edt1=20 edt2=30 tv1=5.10204 tv2=35.34798",
            "ImpactSpeed 0 3 edt1=5 edt2=3 tv1=9.89949 tv2=10.34408",
            "InclineAcceleration 0 4 edt1=30 edt2=0.1 tv1=4.05130",
            "GravitationalForce 0 5 edt1=1e6 edt2=1e6 edt3=7 tv2=1.36122",
            "ProportionSolver 0 6 edt1=2 edt1a=4 edt2=3 tv1=6",
            "GasTemperature 1 0 edt1=100 edt2=2 tv1=2.73260",
            "ProductOfThree 1 1 edt1=2 edt2=3 edt3=4 tv2=24",
            "ScaledProduct 1 2 edt1=2 edt2=3 edt3=4 tv2=72",
            "SpeedOfSound 1 3 edt1=0.123 tv1=331.47503",
            "SnellAngle 2 0 edt1=1 edt1a=1.5 edt2=30 tv1=19.47122",
            "RefractionChain 2 1 edt1=60 edt2=45 edt3=1.5 tv1=52.38131 tv2=37.38131",
            "ThinLens 2 2 edt1=1 edt2=3 tv1=0.75",
            "ThinLens 2 2 edt1=1 edt2=2 tv1=0.66667",
            "OhmsLaw 3 0 edt1=12 edt2=4 tv1=3",
            "OhmsLaw 3 0 edt1=10 edt2=3 tv1=3.33333",
            "ElectricPower 3 1 edt1=12 edt2=0.5 tv1=6",
            "ElectricPower 3 1 edt1=2.5 edt2=3 tv1=7.5",
            "CoulombForce 3 2 edt1=1 edt2=1 edt3=3 tv1=1000000000",
            "CoulombForce 3 2 edt1=2e-6 edt2=3e-6 edt3=0.7 tv1=0.11020",
    };

    /**
     * setUp builds a fresh activity for each test, and within a test the tools are opened one
     * after another in it.
     */
    private ToolsActivity a;

    @Before
    public void setUp() {
        a = Robolectric.buildActivity(ToolsActivity.class).setup().get();
    }

    private TextView view(String name) {
        // getIdentifier resolves the id by name at run time and returns 0 for a name it does not
        // know.
        return a.findViewById(a.getResources().getIdentifier(name, "id", a.getPackageName()));
    }

    private String[] open(String row) {
        // p[0] is the fragment name without its Fragment suffix, p[1] and p[2] are the group and
        // child indexes, and p[3] onward are the key=value tokens.
        String[] p = row.split(" ");
        a.showItem(Integer.parseInt(p[1]), Integer.parseInt(p[2]), 0);
        Screens.idle(0);
        // For "ThinLens 2 2 ..." this expects a ThinLensFragment in the fragment_activity
        // container.
        assertEquals(p[0] + "Fragment", a.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_activity).getClass().getSimpleName());
        return p;
    }

    /**
     * from is the first token to read: 3 fills every input, and 4 skips the row's first token,
     * which in every row is an edt input, so that field is not filled.
     */
    private void fill(String[] p, int from) {
        for (int i = from; i < p.length; i++) {
            String[] kv = p[i].split("=");
            // Only edt keys are typed; tv keys are expected outputs and are left for the checks.
            if (kv[0].startsWith("edt")) view(kv[0]).setText(kv[1]);
        }
    }

    private void calculate() {
        view("btn1").performClick();
    }

    private String text(String id) {
        return view(id).getText().toString();
    }

    @Test
    public void eachToolComputes() {
        // Each row gets all its inputs and checks only the tv ids it names; e.g. "OhmsLaw 3 0
        // edt1=10 edt2=3 tv1=3.33333" expects 10 / 3 to read 3.33333.
        for (String row : TABLE) {
            String[] p = open(row);
            fill(p, 3);
            calculate();
            for (int i = 3; i < p.length; i++) {
                String[] kv = p[i].split("=");
                if (kv[0].startsWith("tv")) assertEquals(row, kv[1], text(kv[0]));
            }
        }
    }

    @Test
    public void emptyFieldShowsError() {
        for (String row : TABLE) {
            fill(open(row), 4);
            // Clearing the toasts first means a missing toast cannot be passed off by one raised
            // for an earlier row.
            ShadowToast.reset();
            calculate();
            assertEquals(row, a.getString(R.string.error_invalid_data), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void snellAndProportionFallBack() {
        // With edt2 empty and 30 in edt3, tv1 must read 48.59038 and edt3 must keep the 30 that
        // was typed.
        fill(open("SnellAngle 2 0 edt1=1 edt1a=1.5 edt3=30"), 3);
        calculate();
        assertEquals("48.59038", text("tv1"));
        assertEquals("30", text("edt3"));
        // Once edt2 is filled as well, the result matches the table's SnellAngle row, edt3 is
        // cleared and edt2 keeps its value.
        view("edt2").setText("30");
        calculate();
        assertEquals("19.47122", text("tv1"));
        assertEquals("", text("edt3"));
        assertEquals("30", text("edt2"));

        // The proportion tool follows the same pattern: with edt3 alone, tv1 reads 3 and edt2
        // stays empty; filling edt2 then gives 6 and clears edt3.
        fill(open("ProportionSolver 0 6 edt1=2 edt1a=4 edt3=6"), 3);
        calculate();
        assertEquals("3", text("tv1"));
        assertEquals("", text("edt2"));
        assertEquals("6", text("edt3"));
        view("edt2").setText("3");
        calculate();
        assertEquals("6", text("tv1"));
        assertEquals("", text("edt3"));
    }
}
