/*
 * These Robolectric tests drive the app's start through real activity controllers. They cover the
 * splash screen's layout, animation, reminder alarm and timed hand-on to MainActivity, the
 * one-time data extraction, the reminder notification, and the ad requests that fail with no fill.
 * Time moves only through idle, which advances the main looper's clock and runs what falls due.
 * framesRunAgain undoes the choreographer pause that some tests set, so later tests draw frames
 * normally.
 */
package syranor.photoedit.chaprimaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import adclient.MobileAdsManager;
import app.photoedit.ui.AppOpenAdManager;
import syranor.photoedit.chaprimaker.support.Device;
import syranor.photoedit.chaprimaker.util_class.NotificationChapri;
import v4.InterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * These are the folders that extraction must fill under chapri_data; each one is checked for
     * at least two entries.
     */
    private static final String[] FOLDERS = {"suit", "background", "Sticker", "typeface", "hairstyle", "chain", "goggles",
            "cap", "earrings", "Beard", "Mustache", "eyelens", "eyelensdisplay", "tattoo", "scarf", "headbend"};

    /**
     * The Robolectric application, used by every test for preferences, files and system services.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void framesRunAgain() {
        // This runs after every test, including a failing one, so a paused choreographer never
        // carries into the next test.
        ShadowChoreographer.setPaused(false);
    }

    private void idle(long millis) {
        // Advancing the main looper's clock runs each task that falls due in that span, which is
        // how the splash's delayed hand-on is reached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Job 1: the app starts, the splash sizes its header, animates, schedules the reminder and hands on to the main screen. */
    @Test
    @Config(qualifiers = "w400dp-h800dp-xxhdpi")
    public void splashStartsTheAppAndOpensMainScreen() throws Exception {
        // else Robolectric runs the animation frames by itself, moving the clock past the 3 s hand-on
        ShadowChoreographer.setPaused(true);
        Device.storage();
        Device.idleUntil(() -> MobileAdsManager.getInstance().isInitialized, 5000);

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // 800dp at 480 dpi = 2400 px > 2200: 290dp header with a 270 px top margin, 190dp logo
        RelativeLayout.LayoutParams header = (RelativeLayout.LayoutParams) ((View) welcome.binding.headerLayout).getLayoutParams();
        // At xxhdpi one dp is three pixels, so 290dp is 870 px and the 190dp logo is 570 px. The
        // 270 px margin is already given in pixels.
        assertEquals(870, header.height);
        assertEquals(270, header.topMargin);
        assertEquals(570, ((View) welcome.binding.logoView).getLayoutParams().height);
        AnimationDrawable frames = (AnimationDrawable) ((ImageView) welcome.binding.frameView).getDrawable();
        // The checks are 40 frames with the last lasting 70 ms, and the animation is one-shot, so
        // it plays once rather than looping.
        assertEquals(40, frames.getNumberOfFrames());
        assertEquals(70, frames.getDuration(39));
        assertTrue(frames.isOneShot());
        Animation fade = ((View) welcome.binding.logoView).getAnimation();
        // The logo's fade lasts 3.5 s, which outlasts the 3 s hand-on checked below.
        assertEquals(3500, fade.getDuration());

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The expected trigger is tomorrow at 09:30:00 local time, and it stays tomorrow even when
        // the test runs before 09:30.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.set(Calendar.HOUR_OF_DAY, 9);
        tomorrow.set(Calendar.MINUTE, 30);
        tomorrow.set(Calendar.SECOND, 0);
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // The comparison is in whole seconds because the expected Calendar keeps the current
        // milliseconds, which set() never cleared.
        assertEquals(tomorrow.getTimeInMillis() / 1000, alarm.triggerAtTime / 1000);
        assertEquals(NotificationChapri.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // At 2900 ms the splash is still showing; 200 ms later, past 3000 ms, it has finished and
        // started MainActivity.
        idle(2900);
        assertFalse(welcome.isFinishing());
        idle(200);
        assertTrue(welcome.isFinishing());
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The data is marked as already extracted, so this launch does not unpack it again (the
        // behaviour firstRunExtractsDataOnce checks).
        app.getSharedPreferences("app_prefs", 0).edit().putBoolean("isExtract", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnStart).getVisibility());
    }

    /** Job 2: the first launch of the main screen unpacks the bundled data behind the progress dialog; the next one does not. */
    @Test
    public void firstRunExtractsDataOnce() throws Exception {
        Device.storage();
        SharedPreferences prefs = app.getSharedPreferences("app_prefs", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait ends once the flag is saved and the progress dialog has closed.
        Device.idleUntil(() -> prefs.getBoolean("isExtract", false) && !main.progressDialog.isShowing(), 20000);
        // The latest dialog must be the activity's own progress dialog, so no other dialog was
        // opened after it.
        assertSame(main.progressDialog, ShadowDialog.getLatestDialog());
        File data = new File(app.getFilesDir(), "chapri_data");
        for (String folder : FOLDERS) {
            // The folder name is the assertion message, so a failure names the short folder.
            // list() returns null for a missing folder, and the test then fails with an exception.
            assertTrue(folder, new File(data, folder).list().length >= 2);
        }

        // Deleting one extracted file shows whether a second launch unpacks again; with isExtract
        // set, the file must stay missing.
        File extracted = new File(data, "suit/001.png");
        assertTrue(extracted.delete());
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This gives any extraction begun by the second launch time to act before the looper runs
        // and the file is checked.
        Thread.sleep(300);
        idle(100);
        assertFalse(extracted.exists());
        assertFalse(again.progressDialog.isShowing());
    }

    /** Job 3: the reminder alarm posts a notification whose tap opens the app. */
    @Test
    public void reminderPostsNotificationThatOpensTheApp() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // Sending the alarm's PendingIntent delivers the broadcast to NotificationChapri, and
        // idling the main looper lets onReceive run.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The reminder is expected to be the first notification posted in this test.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        // The tap intent is the one NotificationChapri wrapped, so its target shows where a tap
        // leads.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(WelcomeActivity.class.getName(), tap.getComponent().getClassName());
    }

    /** Job 4: the app-open and interstitial requests get "no fill" through their failure callbacks; the splash still hands on. */
    @Test
    public void adsAnswerNoFillAndTheAppGoesOn() throws Exception {
        ShadowChoreographer.setPaused(true);
        // MainActivity.isReady is static, so it is reset here rather than left over from an
        // earlier test.
        MainActivity.isReady = false;
        ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class);
        // Taking the activity before setup lets the test set adManager before the creation
        // callbacks run.
        WelcomeActivity welcome = splash.get();
        // an interstitial held before the answer is dropped when the request fails
        welcome.adManager = new InterstitialAd() {
            @Override
            public void show(Activity activity) {
            }
        };
        splash.setup();
        // Robolectric runs no InitializationProvider, so the process lifecycle is moved to the foreground here.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // Stepping to CREATED and then STARTED delivers the process start event that a real launch
        // would produce.
        process.setCurrentState(Lifecycle.State.CREATED);
        process.setCurrentState(Lifecycle.State.STARTED);
        idle(100);
        // The failed interstitial request has cleared the interstitial that was set beforehand.
        assertNull(welcome.adManager);
        // The app-open manager is found among the application's registered activity lifecycle
        // callbacks, read by reflection from the Application field.
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        AppOpenAdManager appOpen = (AppOpenAdManager) callbacks.stream().filter(c -> c instanceof AppOpenAdManager).findFirst().get();
        // the start asked for an app-open ad, and none is held to show
        assertNotNull(appOpen.adLoadCallback);
        assertFalse(appOpen.isAdAvailable());
        // The hand-on happens even though both ad requests failed.
        idle(3000);
        assertTrue(welcome.isFinishing());
        assertNotNull(shadowOf(welcome).getNextStartedActivity());

        // an interstitial that did load is shown on the hand-on
        WelcomeActivity loaded = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idle(100);
        List<Activity> shown = new ArrayList<>();
        // This is set after the start's own request has already been answered, so no failure
        // clears it and the hand-on finds it.
        loaded.adManager = new InterstitialAd() {
            @Override
            public void show(Activity activity) {
                shown.add(activity);
            }
        };
        idle(3000);
        // The ad must be shown exactly once, with the splash activity itself.
        assertEquals(List.of(loaded), shown);
        assertTrue(loaded.isFinishing());
    }
}
