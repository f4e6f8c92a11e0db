/*
 * Estimates the speed of sound from a temperature the user enters, as 331.4 + 0.61·t. onCreateView
 * binds the input and output and registers the fragment as the button listener; onClick shows the
 * result or an error Toast.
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
 * Calculator for speed of sound at different temperatures.
 */
public class SpeedOfSoundFragment extends Fragment implements View.OnClickListener {

	private TextView edtTemperature;

	private TextView tvSpeedOfSound;

	@Override
	public void onClick(View v) {
		try {
			double t = Double.parseDouble(edtTemperature.getText().toString()
					.trim());
			// t is reused to hold the speed, so 20 gives 343.6 and 0 gives 331.4.
			t = 331.4 + 0.61 * t;
			tvSpeedOfSound.setText(PhysicsUtils.formatNumber(t));
		} catch (Exception e) {
			Toast.makeText(getActivity(), R.string.error_invalid_data,
					Toast.LENGTH_SHORT).show();
		}
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.tool_11_layout, container, false);

		v.findViewById(R.id.btn1).setOnClickListener(this);

		edtTemperature = (TextView) v.findViewById(R.id.edt1);

		tvSpeedOfSound = (TextView) v.findViewById(R.id.tv1);

		return v;
	};
}
