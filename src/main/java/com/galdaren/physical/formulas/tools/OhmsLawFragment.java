/*
 * When btn1 is clicked, this reads U and R from edt1 and edt2 and writes U / R to tv1 through
 * PhysicsUtils.formatNumber. The views are bound in onCreateView, so it must run before any click.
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

/**
 * Calculate the current with Ohm's law: I = U / R
 */
public class OhmsLawFragment extends Fragment implements View.OnClickListener {

	private TextView edtU, edtR;

	private TextView tvI;

	@Override
	public void onClick(View v) {
		try {
			float u = Float.parseFloat(edtU.getText().toString().trim());
			float r = Float.parseFloat(edtR.getText().toString().trim());

			// This is float division, so R = 0 gives infinity or NaN rather than an exception, and
			// no toast appears for it. E.g. 10 / 3 = 3.333..., which the tests expect shown as
			// 3.33333.
			tvI.setText(PhysicsUtils.formatNumber(u / r));
		} catch (Exception e) {
			Toast.makeText(getActivity(), R.string.error_invalid_data,
					Toast.LENGTH_SHORT).show();
		}
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.tool_15_layout, container, false);

		v.findViewById(R.id.btn1).setOnClickListener(this);

		edtU = (TextView) v.findViewById(R.id.edt1);
		edtR = (TextView) v.findViewById(R.id.edt2);

		tvI = (TextView) v.findViewById(R.id.tv1);

		return v;
	};
}
