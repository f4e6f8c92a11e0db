/*
 * Implements the clearcut h interface. a(client, logEvent) calls c.a(), builds a zp task from the
 * event and client, and attaches a zl listener built on this instance. It then submits a zk
 * runnable carrying the client and task to a shared executor and returns the task at once, without
 * waiting. The executor is a single static thread, created on first use under lock a and reused by
 * every instance. Field l is a zh runnable that, under lock g, disconnects and clears client k.
 * Static b(LogEventParcelable) fills the event's empty k and r arrays from its j and k fields,
 * then stores ay.a(i_3) into c.
 */
package com.google.android.gms.b;

import com.google.android.gms.clearcut.LogEventParcelable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class zg implements com.google.android.gms.clearcut.h {
	
	private static ScheduledExecutorService b;
	private static final Object a = new Object();
	
	/**
	 * Two minutes converted to milliseconds, which is 120000. The no-argument constructor passes
	 * it as timeoutMs.
	 */
	private static final long d = TimeUnit.MILLISECONDS.convert(2, TimeUnit.MINUTES);
	
	
	static final zr c = new zr();
	
	final Object g = new Object();
	private final long i;
	private long h = 0;
	private ScheduledFuture j = null;
	com.google.android.gms.common.api.q k = null;
	
	private final Runnable l = new zh(this);
	final com.google.android.gms.common.util.c e;
	private final zm f;
	
	public zg() {
		this(new com.google.android.gms.common.util.e(), d, new zn());
	}
	
	
	public zg(com.google.android.gms.common.util.c clock, long timeoutMs, zm store) {
		this.e = clock;
		this.i = timeoutMs;
		this.f = store;
	}

	@Override
	public com.google.android.gms.common.api.u a(com.google.android.gms.common.api.q client, LogEventParcelable logEvent) {
		return a(client, b(client, logEvent));
	}
	
	private com.google.android.gms.common.api.u a(com.google.android.gms.common.api.q client, zo result) {
		b().execute(new zk(this, client, result));
		return result;
	}
	
	private zp b(com.google.android.gms.common.api.q client, LogEventParcelable logEvent) {
		
		c.a();
		zp task = new zp(logEvent, client);
		task.a(new zl(this));
		
		return task;
	}
	
	// Lazily creates the shared single-thread executor.
	private ScheduledExecutorService b(){
		// Locking on the static object a means two instances racing here cannot create two
		// executors.
		synchronized(a){
			if(b == null){
				b = Executors.newSingleThreadScheduledExecutor(new zi(this));
			}
		}
		return b;
	}
	
	static void b(LogEventParcelable event) {
		// Each array is filled only when it is still empty and its source field is non-null, so
		// arrays already set are kept.
		if(event.j != null && event.i_3.k.length == 0){
			event.i_3.k = event.j.a();
		}
		if(event.k != null && event.i_3.r.length == 0){
			event.i_3.r = event.k.a();
		}
		event.c = ay.a(event.i_3);
	}
	
}
