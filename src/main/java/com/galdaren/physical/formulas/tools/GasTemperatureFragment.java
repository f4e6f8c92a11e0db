/*
 * Scales a volume by temperature with the relation in the field comment: the user enters t and v0,
 * and one button press shows Vt. onCreateView binds the two inputs and the output and registers
 * the fragment as the button listener before any click; parse failures show a short error Toast.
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

public class GasTemperatureFragment extends Fragment implements View.OnClickListener {

	// Vt=v0*(1+t/273)
	private TextView edtT;
	private TextView edtVo;

	private TextView tvOutput;

	@Override
	public void onClick(View v) {
		try {
			double t = Float.parseFloat(edtT.getText().toString().trim());
			float vo = Float.parseFloat(edtVo.getText().toString().trim());

			// t = 273 doubles v0, so 2 becomes 4, and t = -273 gives 0.
			double vt = vo * (1 + t / 273);
			tvOutput.setText(PhysicsUtils.formatNumber(vt));
		} catch (Exception e) {
			Toast.makeText(getActivity(), R.string.error_invalid_data,
					Toast.LENGTH_SHORT).show();
		}
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.tool_08_layout, container, false);

		v.findViewById(R.id.btn1).setOnClickListener(this);

		edtT = (TextView) v.findViewById(R.id.edt1);
		edtVo = (TextView) v.findViewById(R.id.edt2);

		tvOutput = (TextView) v.findViewById(R.id.tv1);

		return v;
	};

}
