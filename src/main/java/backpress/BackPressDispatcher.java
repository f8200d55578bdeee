/*
 * Keeps an ordered stack of back callbacks and routes each back press to the newest enabled one.
 * That callback's type code picks which screen's handling runs: closing an open panel, confirming
 * through a dialog, finishing or switching activities, or the rating prompt. When no callback is
 * enabled, the fallback runnable runs instead. Adding or cancelling a callback recomputes whether
 * any is enabled. On API 33 and above that flag registers or unregisters the platform back
 * callback, so the system routes back gestures here only while something can handle them.
 */
package backpress;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.recyclerview.widget.RecyclerView;

import syranor.photoedit.chaprimaker.CropPhotoActivity;
import syranor.photoedit.chaprimaker.EditPhotoActivity;
import syranor.photoedit.chaprimaker.EffectActivity;
import syranor.photoedit.chaprimaker.ErasePhotoActivity;
import syranor.photoedit.chaprimaker.ImageCropActivity;
import syranor.photoedit.chaprimaker.MainActivity;
import syranor.photoedit.chaprimaker.MyImageActivity;
import syranor.photoedit.chaprimaker.PreviewActivity;
import syranor.photoedit.chaprimaker.PrivacyActivity;
import syranor.photoedit.chaprimaker.SelectPhotoCropActivity;
import syranor.photoedit.chaprimaker.SelectSuitActivity;
import syranor.photoedit.chaprimaker.SuitEditActivity;
import syranor.photoedit.chaprimaker.util_class.MediumTextView;
import syranor.photoedit.chaprimaker.util_class.RegularTextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

import v4.InterstitialAd;
import binding.DialogGoBackBinding;
import collection.CallbackStack;
import function.OnBackCallbackTarget;
import app.photoedit.ui.ActionClickListener;
import app.photoedit.ui.DismissClickListener;
import navigation.NavigatorHost;
import rating.AppRaterState;

public final class BackPressDispatcher {
    /**
     * Callbacks in the order they were added. The end of the list has the highest priority,
     * because onBackPressed scans it backwards.
     */
    public final CallbackStack callbackStack = new CallbackStack();
    /**
     * Cleared at the start of every dispatch, and also when its callback's handle is cancelled.
     */
    public BackPressedCallback currentCallback;
    /**
     * Runs when no enabled callback exists. It may be null, in which case such a press does
     * nothing.
     */
    public final Runnable fallbackOnBackPressed;
    /**
     * True while at least one callback in the stack is enabled, as last computed by
     * updateEnabledCallbacks.
     */
    public boolean isEnabled;
    /**
     * Whether onBackInvokedCallback is currently registered with onBackInvokedDispatcher. It
     * guards against registering or unregistering twice.
     */
    public boolean isRegistered;
    /**
     * Built in the constructor only on API 33 and above. Below that it stays null, which makes
     * updateRegistration do nothing.
     */
    public OnBackInvokedCallback onBackInvokedCallback;
    /**
     * While this is null, updateRegistration does nothing, so it must be assigned before
     * registration can happen.
     */
    public OnBackInvokedDispatcher onBackInvokedDispatcher;

    public BackPressDispatcher(Runnable fallbackOnBackPressed) {
        this.fallbackOnBackPressed = fallbackOnBackPressed;
        // On API 34 the platform callback is built from four adapters that each wrap this
        // dispatcher; on API 33 it is built from a single one.
        if (Build.VERSION.SDK_INT >= 33) {
            this.onBackInvokedCallback = Build.VERSION.SDK_INT >= 34 ? BackCallbackApi34.INSTANCE.createCallback(new BackInvokedTrigger(this, 0), new BackInvokedTrigger(this, 1), new BackEventForwarder(this, 0), new BackEventForwarder(this, 1)) : BackCallbackApi33.INSTANCE.createCallback(new BackEventForwarder(this, 2));
        }
    }

    /**
     * Same as addCallbackHandle, for callers that never need to remove the callback.
     */
    public final void addCallback(BackPressedCallback onBackPressedCallback) {
        Intrinsics.checkNotNullParameter(onBackPressedCallback, "onBackPressedCallback");
        addCallbackHandle(onBackPressedCallback);
    }

    public final CallbackHandle addCallbackHandle(BackPressedCallback onBackPressedCallback) {
        Intrinsics.checkNotNullParameter(onBackPressedCallback, "onBackPressedCallback");
        // Appending gives the newest callback precedence over earlier ones on the next press.
        this.callbackStack.addLast(onBackPressedCallback);
        CallbackHandle callbackHandle = new CallbackHandle(this, onBackPressedCallback);
        // The callback keeps a list of its handles, so cancel can later detach this handle again.
        onBackPressedCallback.handles.add(callbackHandle);
        // Recomputed now because the new callback may be the first enabled one, which on API 33
        // and above triggers platform registration.
        updateEnabledCallbacks();
        // Set after the update so that cancelling the handle reruns updateEnabledCallbacks once
        // the callback has left the stack. Adding the same callback again replaces this reference.
        onBackPressedCallback.cancelAction = new EnabledCallbackRef(1, this);
        return callbackHandle;
    }

    // Runs the most recently added enabled callback, or the fallback when none is enabled.
    public final void onBackPressed() {
        // Walks from the end. With callbacks [A enabled, B disabled, C enabled], C runs. With [A
        // enabled, B disabled], the loop skips B and picks A. An empty or all-disabled stack
        // leaves last as null.
        CallbackStack callbacks = this.callbackStack;
        ListIterator iterator = callbacks.listIterator(callbacks.size());
        Object last;
        do {
            if (!iterator.hasPrevious()) {
                last = null;
                break;
            }
            last = iterator.previous();
        } while (!((BackPressedCallback) last).enabled);
        BackPressedCallback enabledCallback = (BackPressedCallback) last;
        // Cleared before handling, so no callback from an earlier press stays current.
        this.currentCallback = null;
        if (enabledCallback != null) {
            // Every enabled callback in the stack must be a TypedBackCallback; any other subclass
            // fails this cast.
            TypedBackCallback typedCallback = (TypedBackCallback) enabledCallback;
            Object backTarget = typedCallback.target;
            // Type codes 0 to 12 have their own cases. Any other code falls to the default
            // SuitEditActivity handling.
            switch (typedCallback.type) {
                // Delegates entirely to the target, passing the callback itself.
                case 0:
                    ((OnBackCallbackTarget) backTarget).handleBack(typedCallback);
                    break;
                case 1: {
                    NavigatorHost backHandler = (NavigatorHost) backTarget;
                    // The busy flag is set before either branch runs. popToRoot is used while the
                    // host's state is enabled; otherwise the press goes to the host's own stack.
                    backHandler.setBusy(true);
                    if (backHandler.state.enabled) {
                        backHandler.popToRoot();
                        break;
                    }
                    backHandler.stack.onBackPressed();
                    break;
                }
                case 2: {
                    // Always confirms: every press opens the go-back dialog, and leaving happens
                    // only through the confirm button's listener.
                    CropPhotoActivity cropPhotoActivity = (CropPhotoActivity) backTarget;
                    Dialog dialog = new Dialog(cropPhotoActivity);
                    // Touching outside cannot dismiss the dialog, so the user must pick one of its
                    // two buttons.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // A transparent window background lets the inflated layout's own background
                    // show instead of the default dialog frame.
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    DialogGoBackBinding inflate = DialogGoBackBinding.inflate(cropPhotoActivity.getLayoutInflater());
                    dialog.setContentView(inflate.getRoot());
                    ((MediumTextView) inflate.titleText).setText("Go Back?");
                    ((RegularTextView) inflate.messageText).setText("Are you sure you want to go\nback without crop photo?");
                    ((ImageView) inflate.cancelButton).setOnClickListener(new DismissClickListener(dialog, 0));
                    ((ImageView) inflate.confirmButton).setOnClickListener(new ActionClickListener(typedCallback, 0, dialog));
                    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                    // A dim of 0.98 darkens almost all of the screen behind the dialog. The
                    // changed attributes take effect only once passed back through setAttributes.
                    params.dimAmount = 0.98f;
                    dialog.getWindow().setAttributes(params);
                    dialog.show();
                    break;
                }
                case 3: {
                    EditPhotoActivity editPhotoActivity = (EditPhotoActivity) backTarget;
                    // An open colour panel is closed first (visibility 0 is VISIBLE, 8 is GONE). The
                    // exit dialog appears only on a press made while the panel is hidden.
                    if (editPhotoActivity.binding.colorConstraintLayout.getVisibility() == 0) {
                        editPhotoActivity.binding.colorConstraintLayout.setVisibility(8);
                        editPhotoActivity.clearSelection();
                        break;
                    }
                    // Same dialog setup as the crop case, but with the save-photo message.
                    Dialog dialog = new Dialog(editPhotoActivity);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    DialogGoBackBinding inflate = DialogGoBackBinding.inflate(editPhotoActivity.getLayoutInflater());
                    dialog.setContentView(inflate.getRoot());
                    ((MediumTextView) inflate.titleText).setText("Go Back?");
                    ((RegularTextView) inflate.messageText).setText("Are you sure you want to\ngo back without save photo?");
                    ((ImageView) inflate.cancelButton).setOnClickListener(new DismissClickListener(dialog, 1));
                    ((ImageView) inflate.confirmButton).setOnClickListener(new ActionClickListener(typedCallback, 1, dialog));
                    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                    params.dimAmount = 0.98f;
                    dialog.getWindow().setAttributes(params);
                    dialog.show();
                    break;
                }
                case 4: {
                    EffectActivity effectActivity = (EffectActivity) backTarget;
                    // The dialog shows only when no panel is visible; otherwise one press hides
                    // all three panels.
                    if (effectActivity.binding.filterPanel.getVisibility() != 0 && effectActivity.binding.stickerPanel.getVisibility() != 0 && effectActivity.binding.textStickerPanel.getVisibility() != 0) {
                        Dialog dialog = new Dialog(effectActivity);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        DialogGoBackBinding inflate = DialogGoBackBinding.inflate(effectActivity.getLayoutInflater());
                        dialog.setContentView(inflate.getRoot());
                        ((MediumTextView) inflate.titleText).setText("Go Back?");
                        ((RegularTextView) inflate.messageText).setText("Are you sure you want to\ngo back without save photo?");
                        ((ImageView) inflate.cancelButton).setOnClickListener(new DismissClickListener(dialog, 2));
                        ((ImageView) inflate.confirmButton).setOnClickListener(new ActionClickListener(typedCallback, 4, dialog));
                        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                        params.dimAmount = 0.98f;
                        dialog.getWindow().setAttributes(params);
                        dialog.show();
                        break;
                    }
                    // Hides all three panels even if only one was open, so the next press reaches
                    // the dialog.
                    effectActivity.binding.filterPanel.setVisibility(8);
                    effectActivity.binding.stickerPanel.setVisibility(8);
                    effectActivity.binding.textStickerPanel.setVisibility(8);
                    break;
                }
                case 5: {
                    // Like the crop screens, erasing always asks for confirmation before leaving.
                    ErasePhotoActivity erasePhotoActivity = (ErasePhotoActivity) backTarget;
                    Dialog dialog = new Dialog(erasePhotoActivity);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    DialogGoBackBinding inflate = DialogGoBackBinding.inflate(erasePhotoActivity.getLayoutInflater());
                    dialog.setContentView(inflate.getRoot());
                    ((MediumTextView) inflate.titleText).setText("Go Back?");
                    ((RegularTextView) inflate.messageText).setText("Are you sure you want to go\nback without erase photo?");
                    ((ImageView) inflate.cancelButton).setOnClickListener(new DismissClickListener(dialog, 5));
                    ((ImageView) inflate.confirmButton).setOnClickListener(new ActionClickListener(typedCallback, 6, dialog));
                    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                    params.dimAmount = 0.98f;
                    dialog.getWindow().setAttributes(params);
                    dialog.show();
                    break;
                }
                case 6: {
                    ImageCropActivity imageCropActivity = (ImageCropActivity) backTarget;
                    Dialog dialog = new Dialog(imageCropActivity);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    DialogGoBackBinding inflate = DialogGoBackBinding.inflate(imageCropActivity.getLayoutInflater());
                    dialog.setContentView(inflate.getRoot());
                    ((MediumTextView) inflate.titleText).setText("Go Back?");
                    ((RegularTextView) inflate.messageText).setText("Are you sure you want to go\nback without crop photo?");
                    ((ImageView) inflate.cancelButton).setOnClickListener(new DismissClickListener(dialog, 6));
                    ((ImageView) inflate.confirmButton).setOnClickListener(new ActionClickListener(typedCallback, 7, dialog));
                    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                    params.dimAmount = 0.98f;
                    dialog.getWindow().setAttributes(params);
                    dialog.show();
                    break;
                }
                case 7: {
                    // Rating prompt shown on leaving the main screen. Counters are read from the
                    // app_rater preferences into AppRaterState statics before the decision is
                    // made.
                    MainActivity backMainActivity = (MainActivity) backTarget;
                    AppRaterState.activity = backMainActivity;
                    SharedPreferences sharedPreferences = backMainActivity.getSharedPreferences("app_rater", 0);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    AppRaterState.launchCount = sharedPreferences.getInt("total_launch_count", 1);
                    sharedPreferences.getInt("never_count", 1);
                    AppRaterState.rateCount = sharedPreferences.getInt("rate_count", 1);
                    // Once the user opted out, back leaves at once: no prompt and nothing is
                    // committed.
                    if (sharedPreferences.getBoolean("do_not_show_again", false)) {
                        MainActivity.isReady = true;
                        backMainActivity.finishAffinity();
                        break;
                    }
                    // A first-launch time of 0 means it is unset, so the current time is recorded
                    // once and kept from then on.
                    if (Long.valueOf(sharedPreferences.getLong("first_launch_date_time", 0L)).longValue() == 0L) {
                        editor.putLong("first_launch_date_time", Long.valueOf(System.currentTimeMillis()));
                    }
                    // lastLaunchTime keeps the value read here. The update on the next lines goes
                    // only to the editor, so the later one-day test still compares against the
                    // previous time.
                    AppRaterState.lastLaunchTime = sharedPreferences.getLong("launch_date_time", 0L);
                    // 86400000 ms is one day
                    if (System.currentTimeMillis() >= AppRaterState.lastLaunchTime + 86400000L && AppRaterState.dailyLaunchCount <= 5) {
                        editor.putLong("launch_date_time", System.currentTimeMillis());
                        AppRaterState.dailyLaunchCount++;
                    }
                    // Example on a fresh install: total_launch_count defaults to 1, so 2 is stored
                    // and the rate dialog shows. If that press stamped launch_date_time, the next
                    // press reads a count of 2 with less than a day elapsed, so the app finishes.
                    // Once the stored count exceeds 5, every press finishes without a prompt.
                    int launchCount = AppRaterState.launchCount;
                    if (launchCount <= 5) {
                        if (editor != null) {
                            editor.putInt("total_launch_count", launchCount + 1);
                            editor.commit();
                        }
                        // launchCount is the value before the increment, so 1 means the first
                        // counted press.
                        if (AppRaterState.launchCount == 1) {
                            AppRaterState.showRateDialog(AppRaterState.activity);
                        } else if (System.currentTimeMillis() >= AppRaterState.lastLaunchTime + 86400000L) {
                            AppRaterState.showRateDialog(AppRaterState.activity);
                        } else {
                            MainActivity.isReady = true;
                            backMainActivity.finishAffinity();
                        }
                    } else {
                        MainActivity.isReady = true;
                        backMainActivity.finishAffinity();
                    }
                    // This commit saves the first-launch and daily stamps on the path where the
                    // count exceeds 5. On the other path, the earlier commit has already flushed
                    // the whole editor.
                    editor.commit();
                    break;
                }
                case 8: {
                    MyImageActivity myImageActivity = (MyImageActivity) backTarget;
                    // While the seventh layout is visible, back leaves that mode: it hides the
                    // layout, shows the fifth view, sets every creations flag to FALSE and redraws
                    // the list. Only a press made outside that mode returns to MainActivity.
                    if (((LinearLayout) myImageActivity.binding.seventh).getVisibility() == 0) {
                        ((LinearLayout) myImageActivity.binding.seventh).setVisibility(8);
                        ((ImageView) myImageActivity.binding.fifth).setVisibility(0);
                        for (int i = 0; i < myImageActivity.creations.size(); i++) {
                            myImageActivity.creations.set(i, Boolean.FALSE);
                        }
                        ((RecyclerView) myImageActivity.binding.eighth).getAdapter().notifyDataSetChanged();
                        break;
                    }
                    myImageActivity.startActivity(new Intent(myImageActivity, MainActivity.class));
                    // finishAffinity finishes this activity together with the activities below it
                    // in the task that share its affinity.
                    myImageActivity.finishAffinity();
                    break;
                }
                case 9: {
                    PreviewActivity previewActivity = (PreviewActivity) backTarget;
                    // Opens MyImageActivity, shows the full-screen ad if one is loaded, then
                    // finishes this screen. A null fullAd simply skips the ad.
                    previewActivity.startActivity(new Intent(previewActivity, MyImageActivity.class));
                    InterstitialAd activityCallback = previewActivity.fullAd;
                    if (activityCallback != null) {
                        activityCallback.show(previewActivity);
                    }
                    previewActivity.finish();
                    break;
                }
                // The privacy and suit-selection screens simply finish.
                case 10:
                    ((PrivacyActivity) backTarget).finish();
                    break;
                case 11: {
                    SelectPhotoCropActivity selectPhotoCropActivity = (SelectPhotoCropActivity) backTarget;
                    // Only a screen that already shows a cropped image asks for confirmation;
                    // without one it finishes at once.
                    if (((ImageView) selectPhotoCropActivity.binding.croppedImage).getVisibility() == 0) {
                        Dialog dialog = new Dialog(selectPhotoCropActivity);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        DialogGoBackBinding inflate = DialogGoBackBinding.inflate(selectPhotoCropActivity.getLayoutInflater());
                        dialog.setContentView(inflate.getRoot());
                        ((MediumTextView) inflate.titleText).setText("Go Back?");
                        ((RegularTextView) inflate.messageText).setText("Are you sure you want to go\nback without crop photo?");
                        ((ImageView) inflate.cancelButton).setOnClickListener(new DismissClickListener(dialog, 12));
                        ((ImageView) inflate.confirmButton).setOnClickListener(new ActionClickListener(typedCallback, 10, dialog));
                        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                        params.dimAmount = 0.98f;
                        dialog.getWindow().setAttributes(params);
                        dialog.show();
                        break;
                    }
                    selectPhotoCropActivity.finish();
                    break;
                }
                case 12:
                    ((SelectSuitActivity) backTarget).finish();
                    break;
                default: {
                    // Panels close in a fixed priority, one per press: erase mode first, then
                    // background, then filter. The dialog appears only when none of them is open.
                    SuitEditActivity suitEditActivity = (SuitEditActivity) backTarget;
                    if (suitEditActivity.binding.llErase.getVisibility() == 0) {
                        // Leaving erase mode restores the editor toolbar. The title returns to
                        // Editor, undo and redo are hidden, flip and lock come back, and drawing
                        // on the eraser view stops.
                        suitEditActivity.binding.titleText.setText("Editor");
                        suitEditActivity.binding.btnUndoErase.setVisibility(8);
                        suitEditActivity.binding.btnRedoErase.setVisibility(8);
                        suitEditActivity.binding.btnFlipImp.setVisibility(0);
                        suitEditActivity.binding.btnLock.setVisibility(0);
                        suitEditActivity.binding.llErase.setVisibility(8);
                        suitEditActivity.eraserView.setDrawMode(false);
                        if (suitEditActivity.pendingCrop != suitEditActivity.sourceBitmap) {
                            suitEditActivity.pendingCrop = suitEditActivity.sourceBitmap;
                        }
                        break;
                    }
                    if (suitEditActivity.binding.conBg.getVisibility() == 0) {
                        suitEditActivity.binding.conBg.setVisibility(8);
                        break;
                    }
                    if (suitEditActivity.binding.conFilter.getVisibility() == 0) {
                        suitEditActivity.binding.conFilter.setVisibility(8);
                        break;
                    }
                    Dialog dialog = new Dialog(suitEditActivity);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    DialogGoBackBinding inflate = DialogGoBackBinding.inflate(suitEditActivity.getLayoutInflater());
                    dialog.setContentView(inflate.getRoot());
                    ((MediumTextView) inflate.titleText).setText("Go Back?");
                    ((RegularTextView) inflate.messageText).setText("Are you sure you want to\ngo back without save photo?");
                    ((ImageView) inflate.cancelButton).setOnClickListener(new DismissClickListener(dialog, 14));
                    ((ImageView) inflate.confirmButton).setOnClickListener(new ActionClickListener(typedCallback, 11, dialog));
                    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                    params.dimAmount = 0.98f;
                    dialog.getWindow().setAttributes(params);
                    dialog.show();
                    break;
                }
            }
            // A handled press returns here, so the fallback below runs only when no enabled
            // callback was found.
            return;
        }
        Runnable runnable = this.fallbackOnBackPressed;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Registers when asked to and not yet registered, and unregisters when asked not to and
     * currently registered. Any other combination, or a missing dispatcher or callback, leaves
     * things unchanged. Registration uses priority 0.
     */
    public final void updateRegistration(boolean isRegister) {
        OnBackInvokedDispatcher dispatcher = this.onBackInvokedDispatcher;
        if (dispatcher != null && this.onBackInvokedCallback != null) {
            BackCallbackApi33 backCallbackApi33 = BackCallbackApi33.INSTANCE;
            if (isRegister && !this.isRegistered) {
                backCallbackApi33.register(dispatcher, 0, this.onBackInvokedCallback);
                this.isRegistered = true;
            } else if (!isRegister && this.isRegistered) {
                backCallbackApi33.unregister(dispatcher, this.onBackInvokedCallback);
                this.isRegistered = false;
            }
        }
    }

    public final void updateEnabledCallbacks() {
        // The previous value decides whether the platform registration needs to change.
        boolean previousState = this.isEnabled;
        CallbackStack callbacks = this.callbackStack;
        boolean z = false;
        // Stops at the first enabled callback. An empty stack leaves the result false.
        if (!(callbacks instanceof Collection) || !callbacks.isEmpty()) {
            Iterator it = callbacks.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (((BackPressedCallback) it.next()).enabled) {
                    z = true;
                    break;
                }
            }
        }
        this.isEnabled = z;
        // Registration changes only when the flag flips, and only on API 33 and above, where the
        // platform callback exists. For example, adding a second enabled callback while one is
        // already enabled changes nothing.
        if (z != previousState && Build.VERSION.SDK_INT >= 33) {
            updateRegistration(z);
        }
    }
}
