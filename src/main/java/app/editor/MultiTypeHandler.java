/*
 * One class plays many unrelated roles: menu presenter callback, insets listener, crop-step
 * listener, Glide loader and fetcher factory, database producer, call adapter and object factory.
 * Each constructor sets kind and target, and each interface method casts target to the one type
 * its role needs (PopupOwner, ErasePhotoActivity, LoadTracker, CoordinatorLayout,
 * SQLiteOpenHelper, ContentResolver, a TranscoderEntry list or a Type). An instance therefore only
 * works for the role it was built for, and calling another role's method fails with a
 * ClassCastException. kind also picks the branch in build and toString. The static loadBannerAd
 * stands apart and uses no instance state.
 */
package app.editor;

import android.app.Dialog;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.core.os.HandlerCompat;

import syranor.photoedit.chaprimaker.ErasePhotoActivity;
import syranor.photoedit.chaprimaker.R;

import com.google.android.gms.internal.ads.ay0;
import com.google.android.gms.internal.ads.br;
import com.google.android.gms.internal.ads.kh;
import com.google.android.gms.internal.ads.mi;
import com.google.android.gms.internal.ads.vu;

import app.ads.AdFormatType;
import ads.AdRequestBundleWrapper;
import adclient.AdSettings;
import app.adtracking.LoadTracker;
import app.callbacks.FutureCallback;
import app.coordinator.ChildLayoutParams;
import app.coordinator.CoordinatorLayout;
import app.core.AlertBuilder;
import app.core.PopupOwner;
import app.inputcontent.PlatformContentInfo;
import app.json.ObjectFactory;
import app.loading.AssetFetcherProvider;
import app.loading.AssetUriLoader;
import app.loading.Loader;
import app.loading.LoaderFactory;
import app.loading.LoaderRegistry;
import app.loading.ResourceUriLoader;
import app.loading.UriFetcherProvider;
import app.loading.UriLoader;
import app.net.CallFuture;
import app.net.RemoteCall;
import app.net.ResponseAdapter;
import app.photoedit.ui.ActionClickListener;
import app.photoedit.ui.DismissClickListener;
import crop.CropStepListener;
import app.storage.DatabaseProducer;
import android.database.sqlite.SQLiteOpenHelper;
import app.support.AdRequestCallback;
import util.ViewBinder;
import app.transcode.TranscoderEntry;
import app.viewcompat.BannerLoadRunnable;
import app.viewcompat.InsetsImpl;
import app.viewcompat.InsetsListener;
import app.viewcompat.InsetsWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.TreeSet;

public final class MultiTypeHandler implements MenuPresenter.Callback, InsetsListener, CropStepListener, LoaderFactory, AssetFetcherProvider, UriFetcherProvider, DatabaseProducer, ay0, ObjectFactory, ResponseAdapter {
    /**
     * Role selector read by build (8, 9, other) and toString (20); the convenience constructors
     * fix it to 4, 5 or 18.
     */
    public final int kind;
    /**
     * Shared object behind every role, cast per method; its runtime type must match the role the
     * instance was created for.
     */
    public Object target;

    public MultiTypeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Chooses between two load paths. Only when both the mi.j value and the AdSettings flag read
     * with kh.K9 are true is a BannerLoadRunnable handed to vu.b.execute, after which the method
     * returns. Otherwise a br is built from the wrapper's requestData and p is called on it with
     * the callback, on the caller's thread.
     */
    public static void loadBannerAd(Context context, AdRequestBundleWrapper adRequestBundleWrapper, AdRequestCallback banner) {
        AdFormatType size = AdFormatType.BANNER;
        kh.a(context);
        if (((Boolean) mi.j.j()).booleanValue()) {
            if (((Boolean) AdSettings.instance.flags.read(kh.K9)).booleanValue()) {
                vu.b.execute(new BannerLoadRunnable(context, size, adRequestBundleWrapper, null, banner, 2, 0));
                return;
            }
        }
        new br(context, size, adRequestBundleWrapper.requestData, null, 0).p(banner);
    }

    /**
     * Lists the classes a resource of resourceClass can become that are also assignable to
     * dataClass. A direct subtype match short-circuits to just dataClass, and the transcoder
     * entries in target are not consulted. Example: resourceClass String with dataClass
     * CharSequence returns [CharSequence]. Otherwise target must be a List of TranscoderEntry, and
     * the method is synchronized on this instance while that list is walked.
     */
    public synchronized ArrayList<Class<?>> resolveConvertibleTypes(Class<?> resourceClass, Class<?> dataClass) {
        ArrayList<Class<?>> convertibleClasses;
        convertibleClasses = new ArrayList<>();

        if (dataClass.isAssignableFrom(resourceClass)) {
            convertibleClasses.add(dataClass);
        } else {
            List<TranscoderEntry> capabilities = (List<TranscoderEntry>) target;

            for (TranscoderEntry capability : capabilities) {
                // An entry qualifies when its source accepts the resource and its output fits the
                // requested data type.
                boolean isContained = capability.fromClass.isAssignableFrom(resourceClass) && dataClass.isAssignableFrom(capability.toClass);
                // The contains check drops duplicates, so two entries producing the same toClass
                // add it once, in first-match order.
                if (isContained && !convertibleClasses.contains(capability.toClass)) {
                    convertibleClasses.add(capability.toClass);
                }
            }
        }

        return convertibleClasses;
    }

    /**
     * Menu close is forwarded to the PopupOwner held in target.
     */
    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        ((PopupOwner) this.target).closeMenu(menu);
    }

    /**
     * Reacts to the erase screen's bottom-bar step. Step 0 hides all three panels. Steps 1 and 4
     * show the brush panel in erase and restore mode respectively. Steps 2 and 3 show only the
     * second or third panel. Step 5 is a reset action, and any other index changes nothing. target
     * must be an ErasePhotoActivity.
     */
    @Override
    public final void onStepChanged(int previousIndex, int index) {
        if (index == 0) {
            ((ErasePhotoActivity) this.target).binding.brushPanel.setVisibility(8);
            ((ErasePhotoActivity) this.target).binding.thirdToolPanel.setVisibility(8);
            ((ErasePhotoActivity) this.target).binding.secondToolPanel.setVisibility(8);
            ((ErasePhotoActivity) this.target).eraseHelper.invalidate();
        } else if (index == 1) {
            ((ErasePhotoActivity) this.target).binding.toolTitle.setText("Eraser");
            ((ErasePhotoActivity) this.target).binding.brushPanel.setVisibility(0);
            ((ErasePhotoActivity) this.target).binding.thirdToolPanel.setVisibility(8);
            ((ErasePhotoActivity) this.target).binding.secondToolPanel.setVisibility(8);
            eraser.EraseView eraseView = ((ErasePhotoActivity) this.target).eraseHelper;
            eraseView.invalidate();
            // Eraser brush: colour 0 with PorterDuff CLEAR wipes the pixels it touches, and the
            // shader is removed so no restore pattern is left on the brush.
            Paint paint = eraseView.brushPaint;
            paint.setColor(0);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            paint.setShader(null);
            // With a mask present, inverseMatrix is refreshed as the inverse of imageMatrix;
            // invert leaves it untouched when imageMatrix is singular.
            if (((ErasePhotoActivity) this.target).maskBitmap != null) {
                eraser.EraseView eraseView2 = ((ErasePhotoActivity) this.target).eraseHelper;
                eraseView2.imageMatrix.invert(eraseView2.inverseMatrix);
            }
            ((ErasePhotoActivity) this.target).eraseHelper.invalidate();
        } else if (index == 2) {
            ((ErasePhotoActivity) this.target).binding.secondToolPanel.setVisibility(0);
            ((ErasePhotoActivity) this.target).binding.brushPanel.setVisibility(8);
            ((ErasePhotoActivity) this.target).binding.thirdToolPanel.setVisibility(8);
            ((ErasePhotoActivity) this.target).eraseHelper.invalidate();
        } else if (index == 3) {
            ((ErasePhotoActivity) this.target).binding.thirdToolPanel.setVisibility(0);
            ((ErasePhotoActivity) this.target).binding.brushPanel.setVisibility(8);
            ((ErasePhotoActivity) this.target).binding.secondToolPanel.setVisibility(8);
            ((ErasePhotoActivity) this.target).eraseHelper.invalidate();
        } else if (index == 4) {
            ((ErasePhotoActivity) this.target).binding.toolTitle.setText("Restore");
            ((ErasePhotoActivity) this.target).binding.brushPanel.setVisibility(0);
            ((ErasePhotoActivity) this.target).binding.thirdToolPanel.setVisibility(8);
            ((ErasePhotoActivity) this.target).binding.secondToolPanel.setVisibility(8);
            eraser.EraseView eraseView3 = ((ErasePhotoActivity) this.target).eraseHelper;
            eraseView3.invalidate();
            // Restore brush: a clamped BitmapShader over displayBitmap paints that bitmap's pixels
            // where the brush moves. The shader's local matrix is a copy, so later changes to
            // imageMatrix do not move it until it is rebuilt.
            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
            eraseView3.patternShader = new BitmapShader(eraseView3.displayBitmap, tileMode, tileMode);
            eraseView3.patternShader.setLocalMatrix(new Matrix(eraseView3.imageMatrix));
            Paint paint2 = eraseView3.brushPaint;
            paint2.setShader(eraseView3.patternShader);
            // Colour -1 is opaque white, so the shader's colours keep full alpha; a null xfermode
            // returns the paint to normal source-over drawing.
            paint2.setColor(-1);
            paint2.setXfermode(null);
            if (((ErasePhotoActivity) this.target).maskBitmap != null) {
                eraser.EraseView eraseView4 = ((ErasePhotoActivity) this.target).eraseHelper;
                eraseView4.imageMatrix.invert(eraseView4.inverseMatrix);
            }
            ((ErasePhotoActivity) this.target).eraseHelper.invalidate();
        } else if (index == 5) {
            // With both histories empty there is nothing to undo, so only a short toast (duration
            // 0) appears. In either branch the bottom bar is then switched back to previousIndex,
            // so the reset step never stays selected.
            if (((ErasePhotoActivity) this.target).undoHistory.isEmpty() && ((ErasePhotoActivity) this.target).redoHistory.isEmpty()) {
                Toast.makeText((Context) this.target, "No more reset", 0).show();
            } else {
                // Each required view is looked up in turn, with viewId naming the one being
                // checked. Leaving the block without reaching break means a view was missing, and
                // the code below throws with that view's resource name.
                showDialog:
                {
                    Dialog dialog = new Dialog((ErasePhotoActivity) this.target);
                    dialog.setCanceledOnTouchOutside(false);
                    // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before
                    // setContentView is called.
                    dialog.requestWindowFeature(1);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    View inflate = ((ErasePhotoActivity) this.target).getLayoutInflater().inflate(R.layout.dialog_reset, null, false);
                    int viewId = R.id.btnNoReset;
                    ImageView imageView = (ImageView) ViewBinder.findChildViewById(inflate, R.id.btnNoReset);
                    if (imageView != null) {
                        viewId = R.id.btnResetClose;
                        ImageView imageView2 = (ImageView) ViewBinder.findChildViewById(inflate, R.id.btnResetClose);
                        if (imageView2 != null) {
                            viewId = R.id.btnYesReset;
                            ImageView imageView3 = (ImageView) ViewBinder.findChildViewById(inflate, R.id.btnYesReset);
                            if (imageView3 != null) {
                                dialog.setContentView((RelativeLayout) inflate);
                                // Close and No only dismiss the dialog; Yes runs
                                // ActionClickListener case 5 with this handler and the dialog.
                                imageView2.setOnClickListener(new DismissClickListener(dialog, 3));
                                imageView.setOnClickListener(new DismissClickListener(dialog, 4));
                                imageView3.setOnClickListener(new ActionClickListener(this, 5, dialog));
                                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                                // Dims the screen behind the dialog almost completely, on a scale
                                // where 0 is no dim and 1 is black.
                                attributes.dimAmount = 0.98f;
                                dialog.getWindow().setAttributes(attributes);
                                dialog.show();
                                break showDialog;
                            }
                        }
                    }
                    String resourceName = inflate.getResources().getResourceName(viewId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
            ((ErasePhotoActivity) this.target).binding.bottomBar.selectTab(previousIndex, true);
        }
    }

    @Override
    public final void onStepSelected(int index) {
    }

    /**
     * target must be a ContentResolver; Glide's StreamLocalUriFetcher uses it to open the uri as
     * an InputStream.
     */
    @Override
    public final com.bumptech.glide.load.data.DataFetcher buildUriFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.StreamLocalUriFetcher((ContentResolver) this.target, uri);
    }

    /**
     * The asset fetcher needs nothing from target, so it works whatever this instance was built
     * for.
     */
    @Override
    public final com.bumptech.glide.load.data.StreamAssetPathFetcher buildAssetFetcher(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.StreamAssetPathFetcher(assetManager, str);
    }

    /**
     * Reports success with elapsed wall-clock milliseconds. Example: startTime 1000 and now 1250
     * report 250 for i.
     */
    @Override
    public final void f(int i, long startTime) {
        ((LoadTracker) this.target).reporter.reportSuccess(i, System.currentTimeMillis() - startTime);
    }

    /**
     * The window callback, if any, is told the menu opened under feature id 108. True is returned
     * even without a callback, so the submenu open is always treated as handled.
     */
    @Override
    public final boolean onOpenSubMenu(MenuBuilder menu) {
        Window.Callback callback = ((PopupOwner) this.target).getWindowCallback();
        if (callback == null) {
            return true;
        }
        callback.onMenuOpened(108, menu);
        return true;
    }


    /**
     * Returns the CallFuture before the call finishes. The enqueued FutureCallback (case 1) holds
     * this handler and the future, so the call's outcome can reach the future later.
     */
    @Override
    public final Object adapt(RemoteCall call) {
        CallFuture future = new CallFuture(call);
        call.enqueue(new FutureCallback(this, 1, future));
        return future;
    }

    /**
     * target must hold the Type that this adapter reports for responses.
     */
    @Override
    public final Type responseType() {
        return (Type) this.target;
    }

    /**
     * Like f, but reports a failure: the same elapsed time, the message str, and null for the two
     * other details.
     */
    @Override
    public final void k(String str, int i, long startTime) {
        ((LoadTracker) this.target).reporter.reportFailure(i, System.currentTimeMillis() - startTime, null, null, str);
    }


    /**
     * With kind 8, target is an AssetManager and this supplies asset fetchers. With kind 9, target
     * is Resources and resource uris are delegated to the registry's Uri to AssetFileDescriptor
     * loader. Any other kind gives a UriLoader that uses this as its fetcher factory.
     */
    @Override
    public final Loader build(LoaderRegistry registry) {
        switch (this.kind) {
            case 8:
                return new AssetUriLoader((AssetManager) this.target, this);
            case 9:
                Loader assetFileLoader = registry.loaderFor(Uri.class, AssetFileDescriptor.class);
                return new ResourceUriLoader((Resources) this.target, assetFileLoader);
            default:
                return new UriLoader(this);
        }
    }


    /**
     * Works only when the insets differ from the last ones stored, so repeated identical
     * dispatches cost nothing. target must be a CoordinatorLayout.
     */
    @Override
    public final InsetsWrapper onApplyInsets(View view, InsetsWrapper insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        if (!Objects.equals(coordinatorLayout.lastInsets, insets)) {
            coordinatorLayout.lastInsets = insets;
            boolean willNotDraw = true;
            // A positive top inset turns on status-bar background drawing. Drawing stays enabled
            // whenever that is true or a background exists. Example: top inset 63 gives
            // drawStatusBarBackground true and willNotDraw false.
            boolean hasTopInset = insets.getTopInset() > 0;
            coordinatorLayout.drawStatusBarBackground = hasTopInset;
            if (hasTopInset || coordinatorLayout.getBackground() != null) {
                willNotDraw = false;
            }
            coordinatorLayout.setWillNotDraw(willNotDraw);
            InsetsImpl impl = insets.impl;
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    if (childAt.getFitsSystemWindows() && ((ChildLayoutParams) childAt.getLayoutParams()).behavior != null && impl.isConsumed()) {
                        break;
                    }
                }
            }
            // Re-lays out the children so they pick up the new insets; the insets object itself is
            // returned unchanged.
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    /**
     * A fresh empty TreeSet, so added elements need a natural ordering or the set will throw on
     * insert.
     */
    @Override
    public final Object construct() {
        return new TreeSet();
    }

    /**
     * target must be an SQLiteOpenHelper; getWritableDatabase may create or upgrade the database
     * on its first call.
     */
    @Override
    public final Object produce() {
        return ((SQLiteOpenHelper) this.target).getWritableDatabase();
    }

    /**
     * For kind 20, target must be a String and is wrapped in angle brackets; for example "id"
     * becomes "<id>".
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 20:
                return "<" + ((String) this.target) + ">";
            default:
                return super.toString();
        }
    }

    /**
     * Kind 11 gets an empty ArrayList and kind 16 leaves target null. Every other kind gets a
     * main-looper Handler built in asynchronous mode.
     */
    public MultiTypeHandler(int kind) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        this.kind = kind;
        if (kind != 11) {
            if (kind != 16) {
                Handler handler;
                Looper mainLooper = Looper.getMainLooper();
                // API 28 added a public factory for async handlers. Older releases reach the
                // hidden (Looper, Callback, boolean) constructor by reflection and fall back to a
                // plain Handler if it cannot be found or called.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerCompat.createAsync(mainLooper);
                } else {
                    try {
                        handler = (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // An exception thrown by the constructor itself is unwrapped.
                        // RuntimeExceptions and Errors are rethrown as they are, and anything else
                        // is wrapped in a RuntimeException.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        }
                        if (cause instanceof Error) {
                            throw ((Error) cause);
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.target = handler;
                return;
            }
            return;
        }
        this.target = new ArrayList();
    }

    public MultiTypeHandler(Field field) {
        this.kind = 18;
        // A null field fails here at once with a NullPointerException instead of later, when
        // target is used.
        this.target = Objects.requireNonNull(field);
    }

    public MultiTypeHandler(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 5;
        // API 25 and up wrap the content through PlatformContentInfo; older releases keep the same
        // two uris and description in an AlertBuilder (case 5).
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new PlatformContentInfo(uri, clipDescription, uri2);
        } else {
            this.target = new AlertBuilder(uri, clipDescription, uri2, 5);
        }
    }

    public MultiTypeHandler(Context context, Uri uri) {
        this.kind = 4;
        // The client is for the provider behind uri and is null when no provider matches it.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }
}
