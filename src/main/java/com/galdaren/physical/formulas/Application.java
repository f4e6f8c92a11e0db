/*
 * Application subclass that only writes a debug log line when the application object is created.
 */
package com.galdaren.physical.formulas;

import android.util.Log;

public class Application extends android.app.Application {
	
	@Override
	public void onCreate() {
		super.onCreate();
		Log.d("FormulasApp", "onCreate Application");
	}
	
}
