/*
 * Runs one of several unrelated jobs, chosen by taskType, using up to three untyped argument slots
 * whose meaning and cast type depend on that type. The jobs cover font delivery, handing a value
 * to a consumer, running a callable and posting its result back to a handler, starting and
 * finishing WorkManager work, and tracking constrained work specs. Others load stored ad settings
 * from SharedPreferences, build an ad request with a cookie flag, and replay lifecycle callbacks.
 * Case 2 ties two jobs together by creating a case 1 task with its result and posting it to a
 * Handler.
 */
package app.tasks;

import androidx.work.ListenableWorker;
import androidx.work.Logger;

import styling.FontCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.security.NetworkSecurityPolicy;
import android.view.View;
import android.webkit.CookieManager;

import androidx.work.impl.WorkDatabase;

import app.core.AlertBuilder;
import app.editor.MultiTypeHandler;
import app.util.DispatchHandler;

import androidx.core.util.Consumer;

import workexec.StringResultCallback;
import workexec.WorkManagerQueue;
import workexec.WorkerRunner;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.ads.an;
import com.google.android.gms.internal.ads.nu;
import com.google.android.gms.internal.ads.qx;

import lifecycle.AdInitializer;
import lifecycle.LifecycleFragment;

import viewhooks.ViewCallback;

import constraints.WorkConstraintsTracker;

import androidx.work.impl.model.WorkSpec;

import ads.AdRequestBundle;
import ads.AdRequestBundleWrapper;

import androidx.work.impl.utils.futures.SettableFuture;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

import adruntime.AdRuntime;

import adevents.AdRequestListener;

import logging.AdLogger;
import adsettings.AdSettingsHolder;
import adsettings.AdSettingsStore;

import webview.CookieHelper;

import app.support.AdRequestCallback;

import adsignals.CookieSyncTask;

public final class TaskRunnable implements Runnable {

    /**
     * Picks the branch of run. Any value without its own case, negative ones included, runs the
     * default branch, which expects a View in second and a callback in third.
     */
    public final int taskType;

    /**
     * Argument slots read by run. Each case casts them to its own types, so a slot of the wrong
     * type throws ClassCastException only when the task runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable(Object first, Object second, Object third, int taskType, int marker) {
        this.taskType = taskType;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds a case 9 task: first holds the settings store and second holds the context whose
     * preferences it loads.
     */
    public TaskRunnable(AdSettingsStore adSettingsStore, Context context) {
        this.taskType = 9;
        this.first = adSettingsStore;
        this.second = context;
        this.third = "admob";
    }

    /**
     * Note the order: the first argument goes to third and the next two go to first and second.
     * Case 2 relies on this when it passes (this, consumer, result, 1), so the consumer lands in
     * first and the result in second.
     */
    public TaskRunnable(Object third, Object first, Object second, int taskType) {
        this.taskType = taskType;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object call;
        switch (this.taskType) {
            case 0:
                DispatchHandler dispatchHandler = (DispatchHandler) this.first;
                Typeface typeface = (Typeface) this.second;
                // The handler's target is read on each run, and a null target drops the typeface
                // without error.
                FontCallback fontCallback = (FontCallback) dispatchHandler.target;
                if (fontCallback != null) {
                    fontCallback.applyTypeface(typeface);
                    return;
                }
                return;
            // Calls the consumer on whatever thread runs this task; in the case 2 chain that is
            // the Handler's thread.
            case 1:
                ((Consumer) this.first).accept(this.second);
                return;
            case 2:
                Callable callable = (Callable) this.first;
                try {
                    // Any exception from the callable is swallowed and null is delivered instead,
                    // so the consumer must accept null. Errors are not caught.
                    call = callable.call();
                } catch (Exception e) {
                    call = null;
                }
                Consumer consumer = (Consumer) this.second;
                // delivers the result back on the handler's thread through case 1
                ((Handler) this.third).post(new TaskRunnable(this, consumer, call, 1));
                return;
            case 3:
                boolean reschedule = true;
                try {
                    // get blocks this thread until the future completes, and its Boolean is passed
                    // on with the string from second.
                    reschedule = (Boolean) ((Future) this.third).get();
                } catch (InterruptedException | ExecutionException e) {
                    // keeps the default of true
                }
                ((StringResultCallback) this.first).onComplete((String) this.second, reschedule);
                return;
            case 4:
                Object resultFuture = this.second;
                WorkerRunner workerRunner = (WorkerRunner) this.third;
                try {
                    ((Future) this.first).get();
                    // The worker starts only after the first future has finished without throwing.
                    // If get fails, startWork is never called and that failure goes to the result
                    // future.
                    Logger.get().debug(WorkerRunner.TAG, String.format("Starting work for %s", workerRunner.workSpec.workerClassName));
                    // The inner future is stored on the runner before it is chained, so the runner
                    // already holds it by the time the result future can complete.
                    workerRunner.innerFuture = workerRunner.worker.startWork();
                    ((SettableFuture) resultFuture).setFuture(workerRunner.innerFuture);
                    return;
                } catch (Throwable throwable) {
                    ((SettableFuture) resultFuture).setException(throwable);
                    return;
                }
            // finishWork runs in finally, so it follows every outcome: a result, a null result,
            // cancellation or failure. A null result leaves runner.result unchanged.
            case 5:
                String workName = (String) this.second;
                WorkerRunner runner = (WorkerRunner) this.third;
                try {
                    // get blocks until the future in first completes.
                    ListenableWorker.Result workResult = (ListenableWorker.Result) ((SettableFuture) this.first).get();
                    if (workResult == null) {
                        Logger.get().error(WorkerRunner.TAG, String.format("%s returned a null result. Treating it as a failure.", runner.workSpec.workerClassName));
                        return;
                    } else {
                        Logger.get().debug(WorkerRunner.TAG, String.format("%s returned a %s result.", runner.workSpec.workerClassName, workResult));
                        runner.result = workResult;
                        return;
                    }
                } catch (CancellationException e) {
                    // Cancellation logs at info level and thrown failures log at error level;
                    // neither changes runner.result.
                    Logger.get().info(WorkerRunner.TAG, String.format("%s was cancelled", workName), e);
                    return;
                } catch (InterruptedException | ExecutionException e) {
                    Logger.get().error(WorkerRunner.TAG, String.format("%s failed because it threw an exception/error", workName), e);
                    return;
                } finally {
                    runner.finishWork();
                }
            case 6:
                WorkDatabase workDatabase = (WorkDatabase) this.first;
                String workSpecId = (String) this.second;
                // The spec is looked up by id at run time, so a spec that no longer exists yields
                // null and is skipped.
                WorkSpec workSpec = workDatabase.workSpecDao().getWorkSpec(workSpecId);
                // Specs without constraints are never added to the tracker.
                if (workSpec != null && workSpec.hasConstraints()) {
                    Object trackerLock = ((WorkConstraintsTracker) this.third).lock;
                    // The map, the list and the controller update change together under the
                    // tracker's lock, and the controller is handed the whole tracked list, not
                    // only the new spec.
                    synchronized (trackerLock) {
                        WorkConstraintsTracker tracker = (WorkConstraintsTracker) this.third;
                        tracker.trackedSpecsById.put(workSpecId, workSpec);
                        tracker.trackedSpecs.add(workSpec);
                        tracker.controller.replace(tracker.trackedSpecs);
                    }
                    return;
                }
                return;
            // Asks the queue's processor to start the work named in second, passing third along
            // unchanged.
            case 7:
                ((WorkManagerQueue) this.first).processor.startWork((String) this.second, (AlertBuilder) this.third);
                return;
            case 8:
                AdRequestListener adRequestListener = (AdRequestListener) this.first;
                String eventName = (String) this.second;
                Map eventParams = (Map) this.third;
                // The delegate is read once into a local, so the null check and the call see the
                // same object.
                an listener = (qx) adRequestListener.delegate;
                if (listener != null) {
                    listener.b(eventName, eventParams);
                }
                return;
            case 9:
                AdSettingsStore settingsStore = (AdSettingsStore) this.first;
                Context context = (Context) this.second;
                settingsStore.getClass();
                // Mode 0 opens the private preferences file, and the editor is created up front
                // and stored on the settings store with it.
                SharedPreferences sharedPreferences = context.getSharedPreferences("admob", 0);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // All fields are replaced under the store's lock, so code holding that lock sees
                // either the old settings or the loaded ones.
                synchronized (settingsStore.lock) {
                    settingsStore.preferences = sharedPreferences;
                    settingsStore.editor = edit;
                    NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                    // Each read passes the field's current value as its default, so a key missing
                    // from the file leaves that field unchanged. For example, with no use_https
                    // entry, useHttps keeps its value.
                    settingsStore.useHttps = settingsStore.preferences.getBoolean("use_https", settingsStore.useHttps);
                    settingsStore.contentUrlOptedOut = settingsStore.preferences.getBoolean("content_url_opted_out", settingsStore.contentUrlOptedOut);
                    settingsStore.contentUrlHashes = settingsStore.preferences.getString("content_url_hashes", settingsStore.contentUrlHashes);
                    settingsStore.gadIdless = settingsStore.preferences.getBoolean("gad_idless", settingsStore.gadIdless);
                    settingsStore.contentVerticalOptedOut = settingsStore.preferences.getBoolean("content_vertical_opted_out", settingsStore.contentVerticalOptedOut);
                    settingsStore.contentVerticalHashes = settingsStore.preferences.getString("content_vertical_hashes", settingsStore.contentVerticalHashes);
                    settingsStore.versionCode = settingsStore.preferences.getInt("version_code", settingsStore.versionCode);
                    String appSettingsJson = settingsStore.preferences.getString("app_settings_json", settingsStore.appSettings.e);
                    long appSettingsUpdatedMs = settingsStore.preferences.getLong("app_settings_last_update_ms", settingsStore.appSettings.f);
                    // The app settings object is rebuilt from the stored string and timestamp,
                    // each falling back to the current object's values.
                    settingsStore.appSettings = new nu(appSettingsJson, appSettingsUpdatedMs);
                    settingsStore.appLastBackgroundTimeMs = settingsStore.preferences.getLong("app_last_background_time_ms", settingsStore.appLastBackgroundTimeMs);
                    settingsStore.requestInSessionCount = settingsStore.preferences.getInt("request_in_session_count", settingsStore.requestInSessionCount);
                    settingsStore.firstAdRequestTimeMs = settingsStore.preferences.getLong("first_ad_req_time_ms", settingsStore.firstAdRequestTimeMs);
                    settingsStore.neverPoolSlots = settingsStore.preferences.getStringSet("never_pool_slots", settingsStore.neverPoolSlots);
                    settingsStore.displayCutout = settingsStore.preferences.getString("display_cutout", settingsStore.displayCutout);
                    settingsStore.appMeasurementNpa = settingsStore.preferences.getInt("app_measurement_npa", settingsStore.appMeasurementNpa);
                    settingsStore.sdAppMeasureNpa = settingsStore.preferences.getInt("sd_app_measure_npa", settingsStore.sdAppMeasureNpa);
                    settingsStore.sdAppMeasureNpaTimestamp = settingsStore.preferences.getLong("sd_app_measure_npa_ts", settingsStore.sdAppMeasureNpaTimestamp);
                    settingsStore.inspectorInfo = settingsStore.preferences.getString("inspector_info", settingsStore.inspectorInfo);
                    settingsStore.linkedDevice = settingsStore.preferences.getBoolean("linked_device", settingsStore.linkedDevice);
                    settingsStore.linkedAdUnit = settingsStore.preferences.getString("linked_ad_unit", settingsStore.linkedAdUnit);
                    settingsStore.gdprApplies = settingsStore.preferences.getString("IABTCF_gdprApplies", settingsStore.gdprApplies);
                    settingsStore.purposeConsents = settingsStore.preferences.getString("IABTCF_PurposeConsents", settingsStore.purposeConsents);
                    settingsStore.tcString = settingsStore.preferences.getString("IABTCF_TCString", settingsStore.tcString);
                    settingsStore.hasConsentForCookies = settingsStore.preferences.getInt("gad_has_consent_for_cookies", settingsStore.hasConsentForCookies);
                    try {
                        // A missing entry parses as "{}", an empty object. Malformed JSON only
                        // logs a warning and keeps the previous nativeAdvancedSettings.
                        settingsStore.nativeAdvancedSettings = new JSONObject(settingsStore.preferences.getString("native_advanced_settings", "{}"));
                    } catch (JSONException e) {
                        AdLogger.warn("Could not convert native advanced settings to json object", e);
                    }
                    // Runs while the lock is still held, after every field has been loaded.
                    settingsStore.onSettingsLoaded();
                    return;
                }
            case 10:
                CookieSyncTask cookieSyncTask = (CookieSyncTask) this.first;
                Bundle bundle = (Bundle) this.second;
                AdRequestCallback adRequestCallback = (AdRequestCallback) this.third;
                cookieSyncTask.getClass();
                // Stays false when no CookieManager is available, so the bundle carries the flag
                // either way.
                boolean acceptThirdParty = false;
                AdSettingsHolder adSettingsHolder = AdRuntime.instance.settingsHolder;
                Context adContext = cookieSyncTask.context;
                adSettingsHolder.getClass();
                CookieManager cookieManager = CookieHelper.getCookieManager();
                if (cookieManager != null) {
                    acceptThirdParty = cookieManager.acceptThirdPartyCookies(cookieSyncTask.webView);
                }
                // The flag is written into the caller's own bundle before that bundle becomes the
                // request's extras.
                bundle.putBoolean("accept_3p_cookie", acceptThirdParty);
                AdRequestBundle adRequestBundle = (AdRequestBundle) new AdRequestBundle().addExtras(bundle);
                // The request is loaded with the cookie task's context and the callback from
                // third.
                MultiTypeHandler.loadBannerAd(adContext, new AdRequestBundleWrapper(adRequestBundle), adRequestCallback);
                return;
            case 11:
                AdInitializer adInitializer = (AdInitializer) this.third;
                // only null checks on the initializer
                adInitializer.getClass();
                adInitializer.getClass();
                adInitializer.getClass();
                adInitializer.getClass();
                adInitializer.getClass();
                return;
            case 12:
                LifecycleFragment lifecycleFragment = (LifecycleFragment) this.third;
                // Replays callbacks up to the fragment's current lifecycleState, one more call per
                // step reached: state 3 gives the first three calls and state 0 gives none.
                if (lifecycleFragment.lifecycleState > 0) {
                    // The saved state is looked up under the key in second, and without saved
                    // state the callback gets null.
                    Bundle savedState = lifecycleFragment.savedState;
                    ((LifecycleCallback) this.first).c(savedState != null ? savedState.getBundle((String) this.second) : null);
                }
                // lifecycleState is re-read before each step, so a change made by an earlier
                // callback affects the later checks.
                if (((LifecycleFragment) this.third).lifecycleState >= 2) {
                    ((LifecycleCallback) this.first).f();
                }
                if (((LifecycleFragment) this.third).lifecycleState >= 3) {
                    ((LifecycleCallback) this.first).d();
                }
                if (((LifecycleFragment) this.third).lifecycleState >= 4) {
                    ((LifecycleCallback) this.first).g();
                }
                if (((LifecycleFragment) this.third).lifecycleState >= 5) {
                    ((LifecycleCallback) this.first).getClass();
                    return;
                }
                return;
            default:
                if (((View) this.second) != null) {
                    ((ViewCallback) this.third).getClass();
                    return;
                }
                return;
        }
    }
}
