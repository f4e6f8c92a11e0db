/*
 * Checks that zg.a queues each event's work on a background thread shared by zg instances and
 * fills the event there. The test also checks that zh disconnects and clears the logger's managed
 * client once.
 */
package com.google.android.gms.b;

import static org.junit.Assert.*;

import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.q;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZgTest {

    @Test
    public void queuesEventOnSharedExecutor() throws Exception {
        Thread[] ran = new Thread[2];
        LogEventParcelable filled = new LogEventParcelable();
        // A j supplier fills the message's k only when k is empty, as the kept event shows. The k
        // supplier always fills r.
        filled.j = () -> {
            ran[0] = Thread.currentThread();
            return new int[] {1, 2};
        };
        filled.k = () -> new int[] {3};
        LogEventParcelable kept = new LogEventParcelable();
        kept.i_3.k = new int[] {7};
        kept.j = () -> new int[] {1};
        kept.k = () -> {
            ran[1] = Thread.currentThread();
            return new int[] {9};
        };

        zo first = (zo) new zg().a(new q(), filled);
        // The two zg instances are separate, yet both events must run on the same non-test thread.
        zo second = (zo) new zg().a(new q(), kept);
        assertSame(filled, first.event);
        // The work runs off the test thread, so this polls the volatile done flags, waiting up to
        // 500 × 10 ms = 5 s.
        for (int i = 0; i < 500 && !(first.done && second.done); i++) {
            Thread.sleep(10);
        }
        assertTrue(first.done && second.done);
        assertNotSame(Thread.currentThread(), ran[0]);
        assertSame(ran[0], ran[1]);
        assertArrayEquals(new int[] {1, 2}, filled.i_3.k);
        assertArrayEquals(new int[] {3}, filled.i_3.r);
        // c holds the serialized message: k followed by r, in Arrays.toString form.
        assertArrayEquals("[1, 2][3]".getBytes(), filled.c);
        assertArrayEquals(new int[] {7}, kept.i_3.k);
        assertArrayEquals("[7][9]".getBytes(), kept.c);
    }

    @Test
    public void zhDisconnectsManagedClient() {
        zg logger = new zg();
        int[] disconnects = {0};
        logger.k = new q() {
            @Override
            public void c() {
                disconnects[0]++;
            }
        };
        new zh(logger).run();
        assertEquals(1, disconnects[0]);
        assertNull(logger.k);
        // Once k is null, running zh again must not call c() a second time.
        new zh(logger).run();
        assertEquals(1, disconnects[0]);
    }
}
