/*
 * Computes how high an object thrown upward at speed v0 rises, as v0²/(2g) with g = 9.8.
 * onCreateView binds the input and output and sets the fragment as the button listener; onClick
 * writes the result or shows an error Toast.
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
 * Calculate maximum height object can go
 */
public class MaxHeightFragment extends Fragment implements View.OnClickListener {

	private TextView edtVo;

	private TextView tvMaxHeight;

	@Override
	public void onClick(View v) {
		try {
			float vo = Float.parseFloat(edtVo.getText().toString());
			// Squaring drops the sign, so 9.8 and -9.8 both give 4.9.
			double d = vo * vo / (2 * 9.8);
			tvMaxHeight.setText(PhysicsUtils.formatNumber(d));
		} catch (Exception e) {
			Toast.makeText(getActivity(), R.string.error_invalid_data,
					Toast.LENGTH_SHORT).show();
		}

	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.tool_02_layout, container, false);

		v.findViewById(R.id.btn1).setOnClickListener(this);

		edtVo = (TextView) v.findViewById(R.id.edt1);
		tvMaxHeight = (TextView) v.findViewById(R.id.tv1);

		return v;
	};
}
