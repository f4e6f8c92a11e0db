/*
 * Activity that only shows the private_policy_layout screen, with no other logic.
 */
package com.galdaren.physical.formulas;

import android.app.Activity;
import android.os.Bundle;

public class PrivatePolicy extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.private_policy_layout);
	}
	
}
