/*
 * Hands out Glide RequestManagers: one per HostActivity lifecycle on the main thread, otherwise a
 * single application-wide manager created lazily. getManager unwraps ContextWrappers until it
 * reaches a HostActivity, or else falls back to the application manager. getManagerFor keys
 * managers by the activity's LifecycleRegistry in the lifecycleMap's HashMap. It wires a
 * LifecycleTargetTracker and a RemoveOnDestroy so the entry leaves the map on destroy, and starts
 * the new manager unless the activity is finishing.
 */
package app.glide.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleRegistry;

import basic.Holder;
import common.FallbackImpl;
import fragment.FragmentHost;
import fragment.HostActivity;
import helpers.MainThreadUtils;
import shared.Delegate;
import state.FrameState;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.Map;

public final class RequestManagerRetriever implements Handler.Callback {
    public static final Delegate DEFAULT_FACTORY = new Delegate(21, null);
    /**
     * volatile so the double-checked creation in getManager publishes a fully built manager to
     * other threads.
     */
    public volatile RequestManager appManager;
    public final Delegate factory;
    public final ConnectivityProvider lifecycleMap;
    public final ActivityTracker helper;

    public RequestManagerRetriever(Delegate factory) {
        // A null factory falls back to the shared default.
        factory = factory == null ? DEFAULT_FACTORY : factory;
        this.factory = factory;
        this.lifecycleMap = new ConnectivityProvider(factory);
        // A FirstFrameTracker is used only when FrameState reports both support and enablement.
        this.helper = (FrameState.supported && FrameState.enabled) ? new FirstFrameTracker() : new FallbackImpl(20);
    }

    /**
     * Walks the base-context chain until an Activity is found, returning null at the first context
     * that is not a wrapper; an Activity wrapped twice is found after two steps.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        } else {
            return null;
        }
    }

    public final RequestManager getManager(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("You cannot start a load on a null Context");
        }
        // Off the main thread, or for an Application, control skips to the application-wide
        // manager.
        if (Looper.myLooper() == Looper.getMainLooper() && !(context instanceof Application)) {
            if (context instanceof HostActivity) {
                return getManagerFor((HostActivity) context);
            }
            if (context instanceof ContextWrapper) {
                ContextWrapper contextWrapper = (ContextWrapper) context;
                // Recurses into the base context only when it has an application context;
                // otherwise the application manager is used.
                if (contextWrapper.getBaseContext().getApplicationContext() != null) {
                    return getManager(contextWrapper.getBaseContext());
                }
            }
        }
        if (this.appManager == null) {
            synchronized (this) {
                if (this.appManager == null) {
                    this.appManager = new RequestManager(Glide.get(context.getApplicationContext()), new Delegate(20, null), new Holder(20), context.getApplicationContext());
                }
            }
        }
        return this.appManager;
    }

    public final RequestManager getManagerFor(HostActivity activity) {
        // Background calls get the application-wide manager instead of one tied to this activity.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return getManager(activity.getApplicationContext());
        }
        if (activity.isDestroyed()) {
            throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
        }
        this.helper.register(activity);
        Activity activity2 = findActivity(activity);
        boolean shouldStart = true;
        // A finishing activity still gets a manager, but it is not started.
        if (activity2 != null && activity2.isFinishing()) {
            shouldStart = false;
        }
        Glide glide = Glide.get(activity.getApplicationContext());
        FragmentManager navigatorHost = ((FragmentHost) activity.controller.host).manager;
        ConnectivityProvider connectivityProvider = this.lifecycleMap;
        MainThreadUtils.checkMainThread();
        MainThreadUtils.checkMainThread();
        Map map = (Map) connectivityProvider.store;
        LifecycleRegistry lifecycle = activity.lifecycleRegistry;
        RequestManager requestManager = (RequestManager) map.get(lifecycle);
        if (requestManager == null) {
            LifecycleTargetTracker lifecycleTargetTracker = new LifecycleTargetTracker(lifecycle);
            requestManager = new RequestManager(glide, lifecycleTargetTracker, new ConnectivityProvider(connectivityProvider, navigatorHost), activity);
            map.put(lifecycle, requestManager);
            // Added after the put, so destroy always finds the entry; if the lifecycle is already
            // destroyed, addTarget calls onDestroy at once and the entry is removed again.
            lifecycleTargetTracker.addTarget(new RemoveOnDestroy(connectivityProvider, lifecycle));
            if (shouldStart) {
                requestManager.onStart();
            }
        }
        return requestManager;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        return false;
    }
}
