/*
 * Computes gravitational force from two masses and a distance using the formula in the class
 * comment, with G = 6.67e-11. onCreateView binds three inputs and the output and sets the fragment
 * as the button listener; onClick reads the inputs and reports bad input with a Toast.
 */
package com.galdaren.physical.formulas.tools;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.galdaren.physical.formulas.R;
import com.galdaren.physical.formulas.util.PhysicsUtils;

// F= Gm1m2/r^2
public class GravitationalForceFragment extends Fragment implements
		View.OnClickListener {

	private TextView edtM1;
	private TextView edtM2;
	private TextView edtR;

	private TextView tvForce;

	@Override
	public void onClick(View v) {
		try {
			float m1 = Float.parseFloat(edtM1.getText().toString().trim());
			float m2 = Float.parseFloat(edtM2.getText().toString().trim());
			float r = Float.parseFloat(edtR.getText().toString().trim());

			// m1 * m2 and r * r are float products, so a mass product past about 3.4e38 becomes
			// Infinity; m1 = m2 = r = 1 gives 6.67e-11.
			double f = m1 * m2 * 6.67 * Math.pow(10, -11) / (r * r);
			tvForce.setText(PhysicsUtils.formatNumber(f));
		} catch (Exception e) {
			Toast.makeText(getActivity(), R.string.error_invalid_data,
					Toast.LENGTH_SHORT).show();
		}
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.tool_06_layout, container, false);

		v.findViewById(R.id.btn1).setOnClickListener(this);

		edtM1 = (TextView) v.findViewById(R.id.edt1);
		edtM2 = (TextView) v.findViewById(R.id.edt2);
		edtR = (TextView) v.findViewById(R.id.edt3);
		tvForce = (TextView) v.findViewById(R.id.tv2);

		return v;
	};
}
