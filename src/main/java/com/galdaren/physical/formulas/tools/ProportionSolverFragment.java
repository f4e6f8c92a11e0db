/*
 * Solves a proportion from four fields, of which b or c may be left empty. onClick first uses a, d
 * and b; if any fails to parse it retries with a, d and c, and shows an error Toast only when both
 * fail. Each path clears the field it skipped, so the field left filled picks the path on the next
 * click.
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
 * Solve a proportion from three known values
 */
public class ProportionSolverFragment extends Fragment implements
		View.OnClickListener {

	private TextView edtA, edtB, edtC, edtD;

	private TextView tvCalculatedValue;

	@Override
	public void onClick(View v) {
		try {
			float a = Float.parseFloat(edtA.getText().toString().trim());
			float d = Float.parseFloat(edtD.getText().toString().trim());
			float b = Float.parseFloat(edtB.getText().toString().trim());
			
			// d * b / a: a = 2, d = 4, b = 3 gives 6; a zero a yields Infinity or NaN, not an
			// exception, so it never reaches the fallback.
			tvCalculatedValue.setText(PhysicsUtils.formatNumber(d*b/a));
			edtC.setText("");
		} catch (Exception e) {
			// fall back to using c instead of b
			try {
				float a = Float.parseFloat(edtA.getText().toString().trim());
				float d = Float.parseFloat(edtD.getText().toString().trim());
				float c = Float.parseFloat(edtC.getText().toString().trim());
				
				// a * c / d: a = 2, d = 4, c = 6 gives 3.
				tvCalculatedValue.setText(PhysicsUtils.formatNumber(a*c/d));
				edtB.setText("");
			} catch (Exception ex) {
				Toast.makeText(getActivity(), R.string.error_invalid_data,
						Toast.LENGTH_SHORT).show();
			}
		}

	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.tool_07_layout, container, false);

		v.findViewById(R.id.btn1).setOnClickListener(this);

		edtA = (TextView) v.findViewById(R.id.edt1);
		edtB = (TextView) v.findViewById(R.id.edt2);
		edtC = (TextView) v.findViewById(R.id.edt3);
		edtD = (TextView) v.findViewById(R.id.edt1a);
		tvCalculatedValue = (TextView) v.findViewById(R.id.tv1);

		return v;
	};
}
