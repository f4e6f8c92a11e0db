/*
 * Multiplies three numbers entered by the user and shows the product. onCreateView binds inputs
 * edt1 to edt3 and output tv2 and registers the fragment as the button listener; onClick parses
 * all three, formats the product through PhysicsUtils.formatNumber and shows an error Toast if any
 * parse fails.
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
 * Calculate the product of 3 number
 */
public class ProductOfThreeFragment extends Fragment implements View.OnClickListener {

	private TextView edtA;
	private TextView edtB;
	private TextView edtC;

	// output
	private TextView tvKQ;

	@Override
	public void onClick(View v) {
		try {
			float a = Float.parseFloat(edtA.getText().toString().trim());
			float b = Float.parseFloat(edtB.getText().toString().trim());
			float c = Float.parseFloat(edtC.getText().toString().trim());
			
			// The product is taken in float, so 2, 3 and 4 give 24, but results beyond about
			// 3.4e38 become Infinity.
			tvKQ.setText(PhysicsUtils.formatNumber(a * b * c));
		} catch (Exception e) {
			Toast.makeText(getActivity(), R.string.error_invalid_data, Toast.LENGTH_SHORT).show();
		}
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.tool_09_layout, container, false);

		v.findViewById(R.id.btn1).setOnClickListener(this);

		edtA = (TextView) v.findViewById(R.id.edt1);
		edtB = (TextView) v.findViewById(R.id.edt2);
		edtC = (TextView) v.findViewById(R.id.edt3);

		tvKQ = (TextView) v.findViewById(R.id.tv2);

		return v;
	};
}
