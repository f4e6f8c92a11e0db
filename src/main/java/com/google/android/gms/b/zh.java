/*
 * Runnable that, while holding the logger's lock g, calls c() on the logger's client k and sets k
 * to null when k is non-null and e.b() is non-negative.
 */
package com.google.android.gms.b;

import android.util.Log;

class zh implements Runnable {
	final zg a;

	zh(zg logger){
		a = logger;
	}
	
	@Override
	public void run() {
		synchronized(a.g){
			if(0L <= a.e.b() && a.k != null){
				 Log.i("ClearcutLoggerApiImpl", "disconnect managed GoogleApiClient");
				 a.k.c();
				 a.k = null;
			}
		}
	}

}
