/*
 * When btn1 is clicked, this reads d and d' from edt1 and edt2 and writes the focal length to tv1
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
 * Calculate the focal length of a thin lens: f = d·d' / (d + d')
 */
public class ThinLensFragment extends Fragment implements View.OnClickListener {

	private TextView edtD, edtD1;

	private TextView tvF;

	@Override
	public void onClick(View v) {
		try {
			float d = Float.parseFloat(edtD.getText().toString().trim());
			float d1 = Float.parseFloat(edtD1.getText().toString().trim());

			// E.g. d = 1 and d' = 3 give 3 / 4 = 0.75. In float, d + d' = 0 divides by zero and
			// yields infinity or NaN rather than throwing, so no toast is shown.
			tvF.setText(PhysicsUtils.formatNumber(d * d1 / (d + d1)));
		} catch (Exception e) {
			Toast.makeText(getActivity(), R.string.error_invalid_data,
					Toast.LENGTH_SHORT).show();
		}
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.tool_14_layout, container, false);

		v.findViewById(R.id.btn1).setOnClickListener(this);

		edtD = (TextView) v.findViewById(R.id.edt1);
		edtD1 = (TextView) v.findViewById(R.id.edt2);

		tvF = (TextView) v.findViewById(R.id.tv1);

		return v;
	};
}
