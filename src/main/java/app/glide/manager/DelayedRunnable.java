/*
 * Runs one of several deferred actions chosen by variant, each casting payload to its own type and
 * applying the boolean flag. Variant 0 updates a connectivity state on the main thread and
 * notifies its listener only when the value changes. Variant 2 obtains a bb instance from session
 * settings under a class lock, timing the attempt and reporting a NullPointerException with the
 * elapsed time. Variants 3 and 4 pass flag on to other objects. The default branch also passes
 * flag on, but only when it differs from the stored value.
 */
package app.glide.manager;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import ads.AdSession;
import events.EventQueue;
import helpers.MainThreadUtils;
import network.ConnectivityCallback;

import com.google.android.gms.internal.ads.bb;
import com.google.android.gms.internal.ads.bq;
import com.google.android.gms.internal.ads.cn1;
import com.google.android.gms.internal.ads.fh1;
import com.google.android.gms.internal.ads.l1_2;
import com.google.android.gms.internal.ads.n01;
import com.google.android.gms.internal.ads.np1;
import com.google.android.gms.internal.ads.oj0;
import com.google.android.gms.internal.ads.ta0;
import com.google.android.gms.internal.ads.zm1;

import java.util.Map;
import java.util.concurrent.Executors;

public final class DelayedRunnable implements Runnable {

    /**
     * Picks the switch branch in run; any value other than 0 to 4 falls to the default branch.
     */
    public final int variant;
    public final Object payload;
    public final boolean flag;

    public DelayedRunnable(Object payload, boolean flag, int variant) {
        this.variant = variant;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public void run() {
        Object payload = this.payload;
        boolean flag = this.flag;
        switch (variant) {
            case 0: {
                ConnectivityCallback callback = (ConnectivityCallback) payload;
                MainThreadUtils.checkMainThread();
                com.bumptech.glide.ConnectivityState connectivityState = (com.bumptech.glide.ConnectivityState) callback.monitor;
                // The old value is kept so the listener fires only on a real change: going from
                // false to true notifies with true, and a repeated true does not notify.
                boolean wasConnected = connectivityState.connected;
                connectivityState.connected = flag;
                if (wasConnected != flag) {
                    ((ConnectivityListener) connectivityState.listener).notifyConnectivity(flag);
                }
                break;
            }
            case 1: {
                fh1.B(payload);
                throw null;
            }
            case 2: {
                AdSession session = (AdSession) payload;
                // Taken before the try so that a failure report carries the elapsed milliseconds.
                long startMillis = System.currentTimeMillis();
                try {
                    String str = session.settings.key;
                    Context context = session.context;
                    Context applicationContext = context.getApplicationContext();
                    // Falls back to the given context when it has no application context.
                    if (applicationContext != null) {
                        context = applicationContext;
                    }
                    boolean extraOption = session.extraOption;
                    bb instance;
                    // Creation runs under the bb class lock, so concurrent sessions take turns
                    // here.
                    synchronized (bb.class) {
                        instance = bb.i(str, context, Executors.newCachedThreadPool(), flag, extraOption);
                    }
                    instance.l();
                } catch (NullPointerException e) {
                    session.reporter.report(2027, System.currentTimeMillis() - startMillis, e);
                }
                break;
            }
            case 3: {
                ((bq) payload).o(flag);
                break;
            }
            case 4: {
                ta0 ta0Var = (ta0) payload;
                View view = ta0Var.u.b();
                Map firstMap = ta0Var.u.m();
                Map secondMap = ta0Var.u.o();
                ImageView.ScaleType scaleType = ta0Var.k();
                ta0Var.l.h(null, view, firstMap, secondMap, flag, scaleType, 0);
                break;
            }
            default: {
                oj0 wrapper = (oj0) payload;
                int i = n01.a;
                cn1 state = ((zm1) ((np1) wrapper.c)).a;
                // Only a change of K queues event 23 and flushes the queue; an unchanged value
                // does nothing.
                if (state.K != flag) {
                    state.K = flag;
                    l1_2 event = new l1_2(4, flag);
                    EventQueue eventQueue = state.k;
                    eventQueue.queue(23, event);
                    eventQueue.flush();
                    break;
                }
                break;
            }
        }
    }
}
