/*
 * Splash screen: it stores the show_qc preference, then after 300 ms runs SplashStartRunnable.
 */
package com.galdaren.physical.formulas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.galdaren.physical.formulas.util.PhysicsUtils;

public class SplashActivity extends Activity {
	
	/**
	 * Opens MenuActivity with a push transition, then runs SplashFinishRunnable 100 ms later.
	 */
	final void openMenu() {
		startActivity(new Intent(getBaseContext(), MenuActivity.class));
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		new Handler().postDelayed(new SplashFinishRunnable(this), 100);
	}
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// "show_qc" defaults to true and is copied into PhysicsUtils.showQc before the
		// delayed step.
		PhysicsUtils.showQc = getSharedPreferences(getPackageName(), MODE_PRIVATE).getBoolean("show_qc", true);
		new Handler().postDelayed(new SplashStartRunnable(this), 300);
	}
	
}
