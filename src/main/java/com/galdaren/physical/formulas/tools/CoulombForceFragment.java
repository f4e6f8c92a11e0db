/*
 * When btn1 is clicked, this reads q1, q2 and r from edt1 to edt3 and writes the force to tv1
 * through PhysicsUtils.formatNumber. The views are bound in onCreateView, so it must run before
 * any click.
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
 * Calculate Coulomb's force: F = k·q1·q2 / r², with k = 9·10^9
 */
public class CoulombForceFragment extends Fragment implements View.OnClickListener {

	private TextView edtQ1, edtQ2, edtR;

	private TextView tvF;

	@Override
	public void onClick(View v) {
		try {
			float q1 = Float.parseFloat(edtQ1.getText().toString().trim());
			float q2 = Float.parseFloat(edtQ2.getText().toString().trim());
			float r = Float.parseFloat(edtR.getText().toString().trim());

			// 9e9 is a double, so the force is worked in double, and r = 0 gives an infinite or
			// NaN value rather than an exception. E.g. q1 = q2 = 1 and r = 3 give 9e9 / 9 = 1e9.
			tvF.setText(PhysicsUtils.formatNumber(9e9 * q1 * q2 / (r * r)));
		} catch (Exception e) {
			Toast.makeText(getActivity(), R.string.error_invalid_data,
					Toast.LENGTH_SHORT).show();
		}
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.tool_17_layout, container, false);

		v.findViewById(R.id.btn1).setOnClickListener(this);

		edtQ1 = (TextView) v.findViewById(R.id.edt1);
		edtQ2 = (TextView) v.findViewById(R.id.edt2);
		edtR = (TextView) v.findViewById(R.id.edt3);

		tvF = (TextView) v.findViewById(R.id.tv1);

		return v;
	};
}
