/*
 * Robolectric tests of the launcher screen MainActivity and of PrivacyActivity. They cover the
 * permission request behind Start and the editor choice dialog, My creations, the More popup, the
 * privacy page, the rate prompt on back, and the native-ad row. Before each test the device
 * storage is reset, the isExtract preference is set, and the static MainActivity.isReady and
 * AppRaterState.dailyLaunchCount are cleared, so rate-prompt checks start from the same state.
 * Results are read from the intents the activity started, which next() takes in order. A
 * permission request is answered by handing its own intent back with per-permission results.
 */
package syranor.photoedit.chaprimaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rating.AppRaterState;
import syranor.photoedit.chaprimaker.RatingLib.ScaleRatingBar;
import syranor.photoedit.chaprimaker.support.Device;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The request has to list CAMERA then POST_NOTIFICATIONS; answer checks this order and matches
     * the results to it by position.
     */
    private static final String[] PERMS = {Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS};
    /**
     * The rate, share and rate-prompt checks all compare their links against this store page.
     */
    private static final String STORE = "http://play.google.com/store/apps/details?id=syranor.photoedit.chaprimaker";

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void device() {
        // Sets up the simulated device storage used by every test.
        Device.storage();
        app.getSharedPreferences("app_prefs", 0).edit().putBoolean("isExtract", true).commit();
        // Cleared before each test; the back tests assert that leaving sets it true.
        MainActivity.isReady = false;
        AppRaterState.dailyLaunchCount = 0;
    }

    private MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void back(Activity activity) {
        // A down and an up event, like a real key press; the idle then runs whatever the activity
        // posted in response.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the app's pending permission request as the system's permission screen does. */
    private static void answer(MainActivity main, int... results) {
        // Takes the permission request the activity started, so every answer needs a fresh Start
        // click before it.
        Intent request = shadowOf(main).getNextStartedActivity();
        assertArrayEquals(PERMS, request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        Intent result = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", PERMS)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // Returns the answer to the activity through its result path, as the system permission
        // screen would.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result);
    }

    private static Intent next(MainActivity main) {
        // Takes the next started intent off the queue, or gives null when nothing more was
        // started.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Job 1: Start asks for the permissions; once granted the editor choice opens the suit or photo editor, or closes. */
    @Test
    public void startAsksPermissionsThenOpensTheChosenEditor() {
        MainActivity main = main();
        main.findViewById(R.id.btnStart).performClick();
        // Both the package state and the request result say granted, so whatever the activity
        // checks after the result agrees.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        answer(main, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED);
        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(choice.isShowing());
        choice.findViewById(R.id.btnSuitEditor).performClick();
        assertFalse(choice.isShowing());
        Intent suit = next(main);
        assertEquals(SelectSuitActivity.class.getName(), suit.getComponent().getClassName());
        assertTrue(suit.getBooleanExtra("isSuit", false));

        // The permissions are already granted, so this Start goes straight to the choice dialog
        // without a request to answer.
        main.findViewById(R.id.btnStart).performClick();
        Dialog photo = ShadowDialog.getLatestDialog();
        // Each Start builds a new choice dialog instead of reusing the last one.
        assertNotSame(choice, photo);
        photo.findViewById(R.id.btnPhotoEditor).performClick();
        Intent crop = next(main);
        assertEquals(SelectPhotoCropActivity.class.getName(), crop.getComponent().getClassName());
        assertFalse(crop.getBooleanExtra("isSuit", true));

        main.findViewById(R.id.btnStart).performClick();
        Dialog closed = ShadowDialog.getLatestDialog();
        closed.findViewById(R.id.btnCloseEditOption).performClick();
        assertFalse(closed.isShowing());
        assertNull(next(main));
    }

    /** Job 2: a refused permission gives a toast while the app may ask again, else a dialog: Open settings / Later. */
    @Test
    public void refusedPermissionGivesToastOrSettingsDialog() {
        MainActivity main = main();
        PackageManager pm = app.getPackageManager();
        main.findViewById(R.id.btnStart).performClick();
        // While the system would still show a rationale for CAMERA, the refusal gives only a
        // toast.
        shadowOf(pm).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        answer(main, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED);
        assertEquals("Please allow the permission", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // Once no rationale would be shown, the refusal gives the settings dialog instead.
        shadowOf(pm).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        main.findViewById(R.id.btnStart).performClick();
        answer(main, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED);
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = next(main);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", open.getAction());
        assertEquals("package:syranor.photoedit.chaprimaker", open.getData().toString());

        // The CAMERA rationale is still off from the step above, so this refusal of both
        // permissions also gets the settings dialog.
        main.findViewById(R.id.btnStart).performClick();
        answer(main, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED);
        AlertDialog later = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(settings, later);
        later.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(later.isShowing());
        assertNull(next(main));
    }

    /** Job 3: My creations, with the permissions granted, opens the saved images. */
    @Test
    public void myCreationsOpensSavedImages() {
        // Granted before the activity is built, so My creations opens at once, without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        MainActivity main = main();
        main.findViewById(R.id.btnMyCreation).performClick();
        assertEquals(MyImageActivity.class.getName(), next(main).getComponent().getClassName());
    }

    /** Job 4: the More menu rates (store page), shares the app link and opens the privacy page. */
    @Test
    public void moreMenuRatesSharesAndOpensPrivacy() {
        MainActivity main = main();
        PopupWindow menu = more(main);
        // Picking an item also dismisses the popup.
        menu.getContentView().findViewById(R.id.llRateUs).performClick();
        assertFalse(menu.isShowing());
        Intent rate = next(main);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());

        more(main).getContentView().findViewById(R.id.llShareApp).performClick();
        Intent chooser = next(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in a chooser and carries the store link at the end of its
        // text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));

        more(main).getContentView().findViewById(R.id.llPrivacy).performClick();
        assertEquals(PrivacyActivity.class.getName(), next(main).getComponent().getClassName());
    }

    private PopupWindow more(MainActivity main) {
        main.findViewById(R.id.btnMore).performClick();
        // The popup is found through the shadow application's latest popup window.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        return menu;
    }

    /** Job 5: the privacy page shows the bundled page; its back button and system back close it. */
    @Test
    public void privacyPageShowsAssetAndCloses() throws Exception {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        WebView page = privacy.findViewById(R.id.wvprivacy);
        assertEquals("file:///android_asset/privacyfile.html", shadowOf(page).getLastLoadedUrl());
        // Opening the asset throws if privacyfile.html is not bundled, so this line checks the
        // page exists.
        app.getAssets().open("privacyfile.html").close();
        privacy.findViewById(R.id.btnPrivacyBack).performClick();
        assertTrue(privacy.isFinishing());

        // A second instance is used because the first is already finishing.
        PrivacyActivity other = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        back(other);
        assertTrue(other.isFinishing());
    }

    /** Job 6: back on the first launch shows the rate prompt; rating 5 opens the store, stops prompting and leaves. */
    @Test
    public void backShowsRatePromptThatRatesAndLeaves() {
        MainActivity main = main();
        // On a first launch, back shows the prompt instead of finishing.
        back(main);
        assertFalse(main.isFinishing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        ((ScaleRatingBar) prompt.findViewById(R.id.ratingBar)).setRating(5);
        prompt.findViewById(R.id.btnRateNow).performClick();
        assertEquals(STORE, next(main).getDataString());
        SharedPreferences rater = app.getSharedPreferences("app_rater", 0);
        assertTrue(rater.getBoolean("do_not_show_again", false));
        assertEquals(2, rater.getInt("total_launch_count", 0));
        assertTrue(MainActivity.isReady);
        assertTrue(main.isFinishing());
    }

    /** Rules of the prompt: opted out, counted out or prompted today leave at once; a day later it prompts; Never and Later. */
    @Test
    public void ratePromptRules() {
        SharedPreferences rater = app.getSharedPreferences("app_rater", 0);
        long now = System.currentTimeMillis();
        rater.edit().putBoolean("do_not_show_again", true).commit();
        // Each call builds a new MainActivity, so the preferences written just before it are what
        // that launch sees.
        assertLeavesWithoutPrompt();
        rater.edit().clear().putInt("total_launch_count", 6).commit();
        assertLeavesWithoutPrompt();
        rater.edit().clear().putInt("total_launch_count", 3).putLong("launch_date_time", now).commit();
        // A prompt already shown today leaves without one, and this back still counts the launch,
        // raising the count from 3 to 4.
        assertLeavesWithoutPrompt();
        assertEquals(4, rater.getInt("total_launch_count", 0));

        // Moving the last prompt time two days back, 2 * 86400000 ms, makes the next back show the
        // prompt.
        rater.edit().putLong("launch_date_time", now - 2 * 86400000L).commit();
        MainActivity later = main();
        back(later);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnLater).performClick();
        assertTrue(later.isFinishing());
        assertFalse(rater.getBoolean("do_not_show_again", false));

        // Set back again so that the Never round also gets a prompt.
        rater.edit().putLong("launch_date_time", now - 2 * 86400000L).commit();
        MainActivity never = main();
        back(never);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNever).performClick();
        assertTrue(never.isFinishing());
        assertTrue(rater.getBoolean("do_not_show_again", false));
        assertEquals(2, rater.getInt("never_count", 0));
    }

    private void assertLeavesWithoutPrompt() {
        // Clears the dialogs left by earlier rounds, so the null check sees only this launch.
        ShadowDialog.reset();
        // Reset so that the assertTrue below proves this back set it.
        MainActivity.isReady = false;
        MainActivity main = main();
        back(main);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(MainActivity.isReady);
        assertTrue(main.isFinishing());
    }

    /** Job 7: with a network the native-ad row shows and its no-fill leaves the screen working; without one the row is gone. */
    @Test
    public void nativeAdRowFollowsTheNetwork() {
        MainActivity main = main();
        // Idling runs the posted ad load; the empty placeholder means no ad was filled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.adlayout).getVisibility());
        assertEquals(0, ((FrameLayout) main.findViewById(R.id.fl_adplaceholder)).getChildCount());
        // The More popup still opens after the no-fill.
        more(main);

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // Each launch reads the network again, so the fresh activity without a network hides the
        // row.
        assertEquals(View.GONE, main().findViewById(R.id.adlayout).getVisibility());
    }
}
