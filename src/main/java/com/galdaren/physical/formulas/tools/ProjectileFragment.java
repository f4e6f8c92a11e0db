/*
 * Computes a projectile's peak height and horizontal range from launch speed and angle in degrees,
 * with g = 9.8. onCreateView binds the two inputs and two outputs and makes the fragment its
 * button listener; onClick writes both results or shows an error Toast.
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

public class ProjectileFragment extends Fragment implements View.OnClickListener {

	private TextView edtV1;
	private TextView edtAngle;

	private TextView tvHeight;
	private TextView tvDistance;

	@Override
	public void onClick(View v) {
		try {
			float v1 = Float.parseFloat(edtV1.getText().toString().trim());
			float angle = Float.parseFloat(edtAngle.getText().toString().trim());

			// h = v² sin²θ / (2g): v = 14 and θ = 30 give 2.5.
			double height = v1 * v1 * Math.pow(Math.sin(Math.PI * angle / 180), 2)
					/ (2 * 9.8);
			tvHeight.setText(PhysicsUtils.formatNumber(height));

			// PI * 2 * angle / 180 is twice the angle in radians, so the same input gives a range
			// of about 17.32.
			double distance = v1 * v1 * Math.sin(Math.PI * 2 * angle / 180) / 9.8;
			tvDistance.setText(PhysicsUtils.formatNumber(distance));
		} catch (Exception e) {
			Toast.makeText(getActivity(), R.string.error_invalid_data,
					Toast.LENGTH_SHORT).show();
		}
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.tool_03_layout, container, false);

		v.findViewById(R.id.btn1).setOnClickListener(this);

		edtV1 = (TextView) v.findViewById(R.id.edt1);
		edtAngle = (TextView) v.findViewById(R.id.edt2);

		tvHeight = (TextView) v.findViewById(R.id.tv1);
		tvDistance = (TextView) v.findViewById(R.id.tv2);

		return v;
	};

}
