/*
 * Chains two refraction steps in degrees, using 0.0174532925199433 to convert to radians: a first
 * angle asin(sin(angle1)/n2), then a second angle asin(n2·sin(n1 - first)). tv1 gets the second
 * angle and tv2 gets second + angle1 - n1. onCreateView binds three inputs and two outputs and
 * registers the fragment as the button listener.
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
 * Refraction Chain
 */
public class RefractionChainFragment extends Fragment implements View.OnClickListener {

	private TextView edtN1, edtAngle1, edtN2;
	private TextView tvAngle2, tvCalculatedValue;

	@Override
	public void onClick(View v) {
		try {
			// Only parse failures reach the Toast; an asin argument outside [-1, 1] gives NaN
			// instead.
			float angle1 = Float.parseFloat(edtAngle1.getText().toString()
					.trim());

			float n1 = Float.parseFloat(edtN1.getText().toString().trim());

			float n2 = Float.parseFloat(edtN2.getText().toString().trim());

			// the value of edtN1 is used as an angle in degrees here
			double angle2 = Math.toDegrees(Math.asin(Math.sin(angle1
					* 0.0174532925199433)
					/ n2));

			// angle1 = 30, n2 = 1.5 and n1 = 60 give a first angle of about 19.47°, this result of
			// about 77.1° and a tv2 value of about 47.1.
			double o3 = Math.toDegrees(Math.asin(n2
					* Math.sin((n1 - angle2) * 0.0174532925199433)));

			tvAngle2.setText(PhysicsUtils.formatNumber(o3));

			tvCalculatedValue.setText(PhysicsUtils.formatNumber(o3 + angle1
					- n1));
		} catch (Exception e) {
			Toast.makeText(getActivity(), R.string.error_invalid_data,
					Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.too_13_layout, container, false);

		v.findViewById(R.id.btn1).setOnClickListener(this);

		edtN1 = (TextView) v.findViewById(R.id.edt1);
		edtAngle1 = (TextView) v.findViewById(R.id.edt2);

		edtN2 = (TextView) v.findViewById(R.id.edt3);

		tvAngle2 = (TextView) v.findViewById(R.id.tv1);

		tvCalculatedValue = (TextView) v.findViewById(R.id.tv2);

		return v;
	};
}
