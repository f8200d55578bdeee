/*
 * Tracks the foreground activity and, each time the whole app process comes to the foreground,
 * either shows a cached app-open ad or asks for a new one. The constructor registers the same
 * object for per-activity callbacks and with ProcessLifecycleOwner. That way onActivityStarted and
 * onActivityResumed keep currentActivity up to date for onStart to use. loadAd and isAdAvailable
 * share appOpenAd and loadTime, and a cached ad counts only while it is non-null and younger than
 * four hours.
 */
package app.photoedit.ui;

import logging.AdLogger;

import ads.AdRequestBundle;
import ads.AdRequestBundleWrapper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import syranor.photoedit.chaprimaker.MainActivity;
import syranor.photoedit.chaprimaker.MyApplication;
import syranor.photoedit.chaprimaker.R;

import com.google.android.gms.internal.ads.vd;

import java.util.Date;

import remote.RemoteWrapper;

public final class AppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public static boolean isShowingAd = false;

    /**
     * Static, and overwritten by every constructor call with the app_open_id string resource, so
     * the initial value only lasts until a manager exists.
     */
    public static String AD_UNIT_ID = "abc";

    public AppOpenAdLoadCallback adLoadCallback;

    public final MyApplication application;

    public Activity currentActivity;

    public vd appOpenAd = null;

    public long loadTime = 0L;

    public AppOpenAdManager(MyApplication application) {
        this.application = application;
        AD_UNIT_ID = application.getString(R.string.app_open_id);
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        if (isAdAvailable()) {
            return;
        }
        adLoadCallback = new AppOpenAdLoadCallback(this);
        AdRequestBundle request = new AdRequestBundle();
        AdRequestBundleWrapper wrapper = new AdRequestBundleWrapper(request);
        vd.a(application, AD_UNIT_ID, wrapper, adLoadCallback);
    }

    public final boolean isAdAvailable() {
        // 14400000 ms is four hours: with loadTime 1000 and a current time of 14401000 the age
        // equals the limit, so the ad already counts as unavailable.
        return appOpenAd != null && (new Date().getTime() - loadTime) < 14400000L;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // ImageSourceListener sets MainActivity.isReady just before it launches the camera or
        // gallery, so the return to the foreground from that screen is used up here once and shows
        // no ad.
        if (MainActivity.isReady) {
            MainActivity.isReady = false;
            return;
        }
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenAdCallback callback = new AppOpenAdCallback(this);
            vd ad = appOpenAd;
            // The callback is stored on ad.b before ad.b is passed, with the wrapped
            // currentActivity, to the call on ad.a.
            ad.b.a = callback;
            Activity activity = currentActivity;
            try {
                ad.a.K0(new RemoteWrapper(activity), ad.b);
            } catch (RemoteException e) {
                AdLogger.error("#007 Could not call remote method.", e);
            }
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // loadAd returns at once if a fresh ad is cached, so this branch sends a request only
            // when nothing usable is held.
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, not only the one stored.
        currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {}

}
