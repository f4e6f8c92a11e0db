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
 * Calculate the electric power: P = U · I
 */
public class ElectricPowerFragment extends Fragment implements View.OnClickListener {

	private TextView edtU, edtI;

	private TextView tvP;

	@Override
	public void onClick(View v) {
		try {
			// An empty or non-numeric field throws NumberFormatException, so the catch shows the
			// invalid-data toast and tv1 keeps its old text.
			float u = Float.parseFloat(edtU.getText().toString().trim());
			float i = Float.parseFloat(edtI.getText().toString().trim());

			// A float product; e.g. 2.5 and 3 give 7.5.
			tvP.setText(PhysicsUtils.formatNumber(u * i));
		} catch (Exception e) {
			Toast.makeText(getActivity(), R.string.error_invalid_data,
					Toast.LENGTH_SHORT).show();
		}
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.tool_16_layout, container, false);

		v.findViewById(R.id.btn1).setOnClickListener(this);

		edtU = (TextView) v.findViewById(R.id.edt1);
		edtI = (TextView) v.findViewById(R.id.edt2);

		tvP = (TextView) v.findViewById(R.id.tv1);

		return v;
	};
}
