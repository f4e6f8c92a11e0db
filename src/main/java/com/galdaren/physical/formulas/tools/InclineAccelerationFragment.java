/*
 * Computes acceleration along an incline from its angle in degrees and a kinetic friction
 * coefficient, with g = 9.8. onCreateView binds both inputs and the output and registers the
 * fragment as the button listener; onClick shows the result or an error Toast.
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
 * Calculate the acceleration of a cart on incline
 */
public class InclineAccelerationFragment extends Fragment implements
		View.OnClickListener {

	private TextView edtAlpha;
	private TextView edtUk;

	private TextView tvA;

	@Override
	public void onClick(View v) {
		try {
			float a = Float.parseFloat(edtAlpha.getText().toString().trim());
			float uk = Float.parseFloat(edtUk.getText().toString().trim());
			// a = g(sin α - μ cos α) with degrees converted to radians; 30° with 0 gives 4.9, and
			// 45° with 1 gives 0.
			double ia = (Math.sin(a * Math.PI / 180) - uk * Math.cos(a * Math.PI / 180))
					* 9.8;
			tvA.setText(PhysicsUtils.formatNumber(ia));
		} catch (Exception e) {
			Toast.makeText(getActivity(), R.string.error_invalid_data,
					Toast.LENGTH_SHORT).show();
		}
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.tool_05_layout, container, false);

		v.findViewById(R.id.btn1).setOnClickListener(this);

		edtAlpha = (TextView) v.findViewById(R.id.edt1);
		edtUk = (TextView) v.findViewById(R.id.edt2);
		tvA = (TextView) v.findViewById(R.id.tv1);

		return v;
	};
}
