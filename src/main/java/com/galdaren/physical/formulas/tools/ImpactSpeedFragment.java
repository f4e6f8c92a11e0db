/*
 * Computes, from a height and a horizontal speed, the vertical speed on landing and the total
 * impact speed, with g = 9.8. onCreateView binds both inputs and both outputs and sets the
 * fragment as the button listener; onClick fills both outputs or shows an error Toast.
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
 * Calculate impact speed
 */
public class ImpactSpeedFragment extends Fragment implements View.OnClickListener {

	private TextView edtHeight;
	private TextView edtHorizontalSpeed;

	// output
	private TextView tvVerticalSpeed;
	private TextView tvImpactSpeed;

	@Override
	public void onClick(View v) {
		try {
			float height = Float.parseFloat(edtHeight.getText().toString()
					.trim());
			float vox = Float.parseFloat(edtHorizontalSpeed.getText()
					.toString().trim());
			double time = Math.sqrt(2 * height / 9.8);
			double vo = Math.sqrt(2 * height * 9.8);
			tvVerticalSpeed.setText(PhysicsUtils.formatNumber(vo));
			// time * 9.8 equals the vertical speed above, combined with the horizontal speed as a
			// right-angle sum: height 19.6 and speed 15 give t = 2, vertical 19.6 and impact about
			// 24.68.
			vo = Math.sqrt(Math.pow(time * 9.8, 2) + vox * vox);
			tvImpactSpeed.setText(PhysicsUtils.formatNumber(vo));
		} catch (Exception e) {
			Toast.makeText(getActivity(), R.string.error_invalid_data,
					Toast.LENGTH_SHORT).show();
		}

	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.tool_04_layout, container, false);

		v.findViewById(R.id.btn1).setOnClickListener(this);

		edtHeight = (TextView) v.findViewById(R.id.edt1);
		edtHorizontalSpeed = (TextView) v.findViewById(R.id.edt2);

		tvVerticalSpeed = (TextView) v.findViewById(R.id.tv1);
		tvImpactSpeed = (TextView) v.findViewById(R.id.tv2);

		return v;
	};
}
