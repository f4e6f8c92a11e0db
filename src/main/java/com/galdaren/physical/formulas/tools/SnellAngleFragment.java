/*
 * Solves Snell's law n1·sin θ1 = n2·sin θ2 for the missing angle. onClick first finds angle 2 from
 * both indices and angle 1, clearing the angle-2 field; if any of those fails to parse, it finds
 * angle 1 from angle 2 and clears angle 1, with a Toast only when both fail. Since each success
 * clears the other angle, angle 1 wins when both are filled.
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
 * Calculate an unknown angle using Snell's law
 */
public class SnellAngleFragment extends Fragment implements View.OnClickListener {

	private TextView edtIndex1, edtIndex2, edtAngle2, edtAngle1;

	private TextView tvCalculatedValue;

	@Override
	public void onClick(View v) {
		try {
			// find angle 2
			float n1 = Float.parseFloat(edtIndex1.getText().toString().trim());
			float n2 = Float.parseFloat(edtIndex2.getText().toString().trim());
			float angle = Float.parseFloat(edtAngle1.getText().toString()
					.trim());

			// n1 = 1, n2 = 1.5 and θ1 = 30 give about 19.47; an asin argument above 1 gives NaN,
			// not an exception, so it does not fall through to the second attempt.
			double o2 = Math.toDegrees(Math.asin(n1 * Math.sin(angle
					* Math.PI / 180)
					/ n2));
			tvCalculatedValue.setText(PhysicsUtils.formatNumber(o2));
			edtAngle2.setText("");
			return;
		} catch (Exception ex) {
		}

		try {
			// find angle 1
			float n1 = Float.parseFloat(edtIndex1.getText().toString().trim());
			float n2 = Float.parseFloat(edtIndex2.getText().toString().trim());
			float angle = Float.parseFloat(edtAngle2.getText().toString()
					.trim());

			// The reverse of the first attempt: θ2 = 19.47 with the same indices gives back about
			// 30.
			double o2 = Math.toDegrees(Math.asin(n2
					* Math.sin(angle * Math.PI / 180) / n1));

			tvCalculatedValue.setText(PhysicsUtils.formatNumber(o2));
			edtAngle1.setText("");
		} catch (Exception e) {
			Toast.makeText(getActivity(), R.string.error_invalid_data,
					Toast.LENGTH_SHORT).show();

		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.tool_12_layout, container, false);

		v.findViewById(R.id.btn1).setOnClickListener(this);

		edtIndex1 = (TextView) v.findViewById(R.id.edt1);
		edtAngle1 = (TextView) v.findViewById(R.id.edt2);
		edtAngle2 = (TextView) v.findViewById(R.id.edt3);
		edtIndex2 = (TextView) v.findViewById(R.id.edt1a);
		tvCalculatedValue = (TextView) v.findViewById(R.id.tv1);

		return v;
	};

}
