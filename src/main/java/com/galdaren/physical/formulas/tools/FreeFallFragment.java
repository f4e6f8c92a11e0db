/*
 * Computes free-fall time and landing speed from a height typed by the user, taking g as 9.8.
 * onCreateView inflates the layout, binds the input and output views and makes the fragment its
 * own button listener, so it must run before onClick.
 */
package com.galdaren.physical.formulas.tools;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galdaren.physical.formulas.R;
import com.galdaren.physical.formulas.util.PhysicsUtils;

/**
 * Calculator for free fall scenario
 */
public class FreeFallFragment extends Fragment implements View.OnClickListener {

	private TextView edtHeight;

	private TextView tvTimeToFall;
	private TextView tvVelocity;

	@Override
	public void onClick(View v) {
		try {
			float height = Float.parseFloat(edtHeight.getText().toString());

			// t = sqrt(2h/g): a height of 4.9 gives 1 s, and a negative height gives NaN rather
			// than an exception.
			double time = Math.sqrt(2 * height / 9.8);

			tvTimeToFall.setText(PhysicsUtils.formatNumber(time));

			// v = sqrt(2gh), so the same height of 4.9 gives 9.8.
			double velocity = Math.sqrt(2 * height * 9.8);
			tvVelocity.setText(PhysicsUtils.formatNumber(velocity));
		} catch (Exception e) {
			Toast.makeText(getActivity(), R.string.error_invalid_data,
					Toast.LENGTH_SHORT).show();
		}
	}

	public View onCreateView(android.view.LayoutInflater inflater,
			android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.tool_01_layout, container, false);

		v.findViewById(R.id.btn1).setOnClickListener(this);

		edtHeight = (TextView) v.findViewById(R.id.edt1);

		tvTimeToFall = (TextView) v.findViewById(R.id.tv1);
		tvVelocity = (TextView) v.findViewById(R.id.tv2);

		return v;
	};
}
