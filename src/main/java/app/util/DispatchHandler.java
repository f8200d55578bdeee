/*
 * Lets one object serve as many unrelated callbacks: menu close and submenu events, photo-editor
 * step changes, Glide loader and fetcher factories, a database migration step, a scheduler
 * supplier, a result observer, a byte reader and an optional lookup. Each instance holds a `kind`
 * number and a `target` object. Every method casts `target` to the type it needs, and only
 * `onCloseMenu`, `onSubMenuSelected` and `createLoader` branch on `kind`. The constructor used
 * decides which methods can run on an instance. Calling a method whose expected target type
 * differs from what was stored fails with a ClassCastException.
 */
package app.util;

import actions.ClickAction;

import builders.PriorityMapBuilder;

import callbacks.ActionCallback;

import syranor.photoedit.chaprimaker.R;

import clip.ClipBuilderApi31;
import clip.ClipBuilderLegacy;

import com.google.android.gms.internal.ads.fh1;

import common.ResultData;

import connection.ResultHost;
import connection.ResultObserver;
import connection.ResultSink;

import app.core.AlertBuilder;
import core.PanelEntry;
import app.core.PopupOwner;

import crop.CropStepListener;

import errors.StatusException;

import styling.FontCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import keys.LookupKey;

import listeners.ActionListener;

import loaders.AssetLoader;
import loaders.DataFetcherFactory;
import loaders.DefaultLoader;
import loaders.LoaderFactory;
import loaders.MigrationStep;
import loaders.ModelLoader;
import loaders.ModelRegistry;
import loaders.ResourceUriLoader;

import lookup.OptionalLookup;

import androidx.appcompat.view.menu.MenuBuilder;
import menus.MenuCallback;
import menus.SubMenuBuilder;

import pairs.ValuePair;

import java.util.function.Supplier;

import responses.Response;

import scheduler.Constraint;
import scheduler.SchedulerConfig;
import scheduler.SchedulerImpl;

import state.ActionState;

import storage.Logs;
import storage.ResultHandler;

import d6.q_2;

import text.TextViewWrapper;

import time.Clock;

import transport.Logger;
import transport.Priority;

import app.photoedit.ui.EraserView;

/**
 * The caller must pair each `kind` with a matching target type, because nothing checks the pairing
 * until a method casts `target`.
 */
public final class DispatchHandler implements MenuCallback, CropStepListener, ActionListener, LoaderFactory, DataFetcherFactory, MigrationStep, Supplier, ResultHandler, ResultObserver, OptionalLookup {
    /**
     * Read only by `onCloseMenu`, `onSubMenuSelected` and `createLoader`. The specialised
     * constructors fix it at 0, 3, 4, 6, 12 or 20.
     */
    public final int kind;
    /**
     * Final and set once per constructor. Its runtime type decides which interface methods can be
     * called on this instance without a cast failure.
     */
    public final Object target;

    /**
     * Stores both values as given, with no checks, so callers pick the kind and target directly.
     */
    public DispatchHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 1 closes the PopupOwner panel that holds the menu. Every other kind closes a submenu's
     * root, then forwards to the presenter's callback, if there is one.
     */
    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        int kind = this.kind;
        Object targetRef = target;
        int index = 0;
        // Kind 1 treats the target as a PopupOwner. Every other kind treats it as a MenuPresenterState.
        switch (kind) {
            case 1:
                {
                    // `isRoot` is 1 when `menu` is a submenu, despite its name. For example, a
                    // submenu whose root is M gives 1, and the panel search then looks for M
                    // instead of the submenu.
                    MenuBuilder rootMenu = menu.getRootMenu();
                    int isRoot;
                    if (rootMenu != menu) {
                        isRoot = 1;
                    } else {
                        isRoot = 0;
                    }
                    PopupOwner popupOwner = (PopupOwner) targetRef;
                    if (isRoot != 0) {
                        menu = rootMenu;
                    }
                    PanelEntry[] panels = popupOwner.panels;
                    // A null panels array gives count 0, so the search ends with no panel and
                    // nothing is closed.
                    int count = panels != null ? panels.length : 0;
                    PanelEntry panel;
                    // Find the panel that owns this menu.
                    while (true) {
                        // Linear scan that matches by identity (`==`). The first non-null panel
                        // holding exactly this menu wins, and running past the end yields null.
                        if (index >= count) {
                            panel = null;
                            break;
                        }
                        panel = panels[index];
                        if (panel != null && panel.menu == menu) {
                            break;
                        }
                        index++;
                    }
                    if (panel != null) {
                        // For a submenu, the owner is notified with the root menu and the panel is
                        // always closed with `true`, ignoring `allMenusAreClosing`. A root menu
                        // passes the caller's flag through.
                        if (isRoot != 0) {
                            popupOwner.notifyPanelClosed(panel.featureId, panel, rootMenu);
                            popupOwner.closePanel(panel, true);
                        } else {
                            popupOwner.closePanel(panel, allMenusAreClosing);
                        }
                    }
                    return;
                }
            default:
                {
                    // Closing a submenu also closes its whole root menu (argument `false`) before
                    // the callback hears about it.
                    if (menu instanceof SubMenuBuilder) {
                        menu.getRootMenu().close(false);
                    }
                    // A null callback means the close event stops here.
                    MenuCallback callback = ((androidx.appcompat.widget.MenuPresenterState) targetRef).callback;
                    if (callback != null) {
                        callback.onCloseMenu(menu, allMenusAreClosing);
                    }
                    return;
                }
        }
    }

    /**
     * States 0 to 3 each show their own panel and hide the others (visibility 0 is VISIBLE, 8 is
     * GONE). Any other state value changes nothing.
     */
    @Override
    public final void onStepChanged(int panel, int state) {
        Object targetRef = target;
        if (state == 0) {
            syranor.photoedit.chaprimaker.SuitEditActivity activity = (syranor.photoedit.chaprimaker.SuitEditActivity) targetRef;
            // Leaving erase mode restores the "Editor" toolbar, turns off eraser drawing and
            // resets `pendingCrop` to `sourceBitmap`. The same block repeats in states 2 and 3.
            if (activity.binding.llErase.getVisibility() == 0) {
                activity.binding.titleText.setText("Editor");
                activity.binding.btnUndoErase.setVisibility(8);
                activity.binding.btnRedoErase.setVisibility(8);
                activity.binding.btnFlipImp.setVisibility(0);
                activity.binding.btnLock.setVisibility(0);
                activity.binding.llErase.setVisibility(8);
                activity.eraserView.setDrawMode(false);
                activity.pendingCrop = activity.sourceBitmap;
            }
            if (activity.binding.conBg.getVisibility() == 0) {
                activity.binding.conBg.setVisibility(8);
            }
            if (activity.binding.conFilter.getVisibility() == 0) {
                activity.binding.conFilter.setVisibility(8);
            }
            activity.binding.llSuit.setVisibility(0);
        } else if (state == 1) {
            syranor.photoedit.chaprimaker.SuitEditActivity activity = (syranor.photoedit.chaprimaker.SuitEditActivity) targetRef;
            if (activity.binding.llSuit.getVisibility() == 0) {
                activity.binding.llSuit.setVisibility(8);
            }
            if (activity.binding.conBg.getVisibility() == 0) {
                activity.binding.conBg.setVisibility(8);
            }
            if (activity.binding.conFilter.getVisibility() == 0) {
                activity.binding.conFilter.setVisibility(8);
            }
            // When the lock button's tag is "1", its own click handler runs before the button is
            // hidden. A null tag would throw here.
            if (activity.binding.btnLock.getTag().toString().equals("1")) {
                activity.binding.btnLock.callOnClick();
            }
            activity.binding.btnLock.setVisibility(8);
            activity.binding.titleText.setText("Erase");
            activity.binding.btnFlipImp.setVisibility(8);
            activity.binding.btnUndoErase.setVisibility(0);
            activity.binding.btnRedoErase.setVisibility(0);
            activity.binding.llErase.setVisibility(0);
            EraserView eraser = activity.eraserView;
            eraser.setDrawMode(true);
            // Makes the eraser paint remove pixels: transparent colour, CLEAR transfer mode, and
            // no shader left over from earlier drawing.
            android.graphics.Paint paint = eraser.eraserPaint;
            paint.setColor(0);
            paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR));
            paint.setShader(null);
            EraserView eraser1 = activity.eraserView;
            // The inverse matrix is refreshed only when drawing is on and a source bitmap exists.
            // `invert` leaves `pathMatrix` untouched if the image matrix cannot be inverted.
            if (eraser1.drawMode && activity.sourceBitmap != null) {
                eraser1.imageMatrix.invert(eraser1.pathMatrix);
            }
            // Undo depends on `tempSuits` and redo on `tempBackgrounds`. An empty list disables
            // the button and swaps in its "unpress" icon.
            activity.binding.btnUndoErase.setEnabled(!activity.tempSuits.isEmpty());
            activity.binding.btnRedoErase.setEnabled(!activity.tempBackgrounds.isEmpty());
            activity.binding.btnUndoErase.setImageResource(!activity.tempSuits.isEmpty() ? R.drawable.undo : R.drawable.undo_unpress);
            activity.binding.btnRedoErase.setImageResource(!activity.tempBackgrounds.isEmpty() ? R.drawable.redo : R.drawable.redo_unpress);
        } else if (state == 2) {
            syranor.photoedit.chaprimaker.SuitEditActivity activity = (syranor.photoedit.chaprimaker.SuitEditActivity) targetRef;
            if (activity.binding.llSuit.getVisibility() == 0) {
                activity.binding.llSuit.setVisibility(8);
            }
            if (activity.binding.llErase.getVisibility() == 0) {
                activity.binding.titleText.setText("Editor");
                activity.binding.btnUndoErase.setVisibility(8);
                activity.binding.btnRedoErase.setVisibility(8);
                activity.binding.btnFlipImp.setVisibility(0);
                activity.binding.btnLock.setVisibility(0);
                activity.binding.llErase.setVisibility(8);
                activity.eraserView.setDrawMode(false);
                activity.pendingCrop = activity.sourceBitmap;
            }
            if (activity.binding.conFilter.getVisibility() == 0) {
                activity.binding.conFilter.setVisibility(8);
            }
            activity.binding.conBg.setVisibility(0);
        } else if (state == 3) {
            syranor.photoedit.chaprimaker.SuitEditActivity activity = (syranor.photoedit.chaprimaker.SuitEditActivity) targetRef;
            if (activity.binding.llSuit.getVisibility() == 0) {
                activity.binding.llSuit.setVisibility(8);
            }
            if (activity.binding.llErase.getVisibility() == 0) {
                activity.binding.titleText.setText("Editor");
                activity.binding.btnUndoErase.setVisibility(8);
                activity.binding.btnRedoErase.setVisibility(8);
                activity.binding.btnFlipImp.setVisibility(0);
                activity.binding.btnLock.setVisibility(0);
                activity.binding.llErase.setVisibility(8);
                activity.eraserView.setDrawMode(false);
                activity.pendingCrop = activity.sourceBitmap;
            }
            if (activity.binding.conBg.getVisibility() == 0) {
                activity.binding.conBg.setVisibility(8);
            }
            // The filter panel is shown only if it is currently GONE, so an INVISIBLE filter panel
            // stays invisible.
            if (activity.binding.conFilter.getVisibility() == 8) {
                activity.binding.conFilter.setVisibility(0);
            }
        }
    }

    /**
     * Unlike `onStepChanged`, this only reveals the chosen panel and hides nothing else, except
     * that panel 1 repeats the full erase-mode setup. Ids outside 0 to 3 do nothing.
     */
    @Override
    public final void onStepSelected(int panelId) {
        Object targetRef = target;
        if (panelId == 0) {
            ((syranor.photoedit.chaprimaker.SuitEditActivity) targetRef).binding.llSuit.setVisibility(0);
        } else if (panelId == 1) {
            syranor.photoedit.chaprimaker.SuitEditActivity activity = (syranor.photoedit.chaprimaker.SuitEditActivity) targetRef;
            if (activity.binding.btnLock.getTag().toString().equals("1")) {
                activity.binding.btnLock.callOnClick();
            }
            activity.binding.btnLock.setVisibility(8);
            activity.binding.titleText.setText("Erase");
            activity.binding.btnFlipImp.setVisibility(8);
            activity.binding.btnUndoErase.setVisibility(0);
            activity.binding.btnRedoErase.setVisibility(0);
            activity.binding.llErase.setVisibility(0);
            EraserView eraser = activity.eraserView;
            eraser.setDrawMode(true);
            android.graphics.Paint paint = eraser.eraserPaint;
            paint.setColor(0);
            paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR));
            paint.setShader(null);
            EraserView eraser1 = activity.eraserView;
            if (eraser1.drawMode && activity.sourceBitmap != null) {
                eraser1.imageMatrix.invert(eraser1.pathMatrix);
            }
            activity.binding.btnUndoErase.setEnabled(!activity.tempSuits.isEmpty());
            activity.binding.btnRedoErase.setEnabled(!activity.tempBackgrounds.isEmpty());
            activity.binding.btnUndoErase.setImageResource(!activity.tempSuits.isEmpty() ? R.drawable.undo : R.drawable.undo_unpress);
            activity.binding.btnRedoErase.setImageResource(!activity.tempBackgrounds.isEmpty() ? R.drawable.redo : R.drawable.redo_unpress);
        } else if (panelId == 2) {
            ((syranor.photoedit.chaprimaker.SuitEditActivity) targetRef).binding.conBg.setVisibility(0);
        } else if (panelId == 3) {
            ((syranor.photoedit.chaprimaker.SuitEditActivity) targetRef).binding.conFilter.setVisibility(0);
        }
    }

    /**
     * Requires `target` to be a ContentResolver, which the stream fetcher uses to open the Uri.
     */
    @Override
    public final com.bumptech.glide.load.data.DataFetcher createUriFetcher(android.net.Uri uri) {
        return new com.bumptech.glide.load.data.StreamLocalUriFetcher((android.content.ContentResolver) target, uri);
    }

    /**
     * Ignores `target` and builds the fetcher from the arguments alone.
     */
    @Override
    public final com.bumptech.glide.load.data.StreamAssetPathFetcher createAssetFetcher(android.content.res.AssetManager manager, String assetPath) {
        return new com.bumptech.glide.load.data.StreamAssetPathFetcher(manager, assetPath);
    }

    /**
     * `target` holds the SQL text. It runs first, then event rows with 16 or more attempts are
     * deleted, and the step returns null.
     */
    @Override
    public final Object runMigration(Object db) {
        String sql = (String) target;
        android.database.sqlite.SQLiteDatabase database = (android.database.sqlite.SQLiteDatabase) db;
        Logger logger = Logs.logger;
        database.compileStatement(sql).execute();
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
    }

    /**
     * Kind 1 always reports the event as handled. It tells the window callback only for a root
     * menu, when the owner has an action bar and is not destroyed.
     */
    @Override
    public final boolean onSubMenuSelected(MenuBuilder menu) {
        int kind = this.kind;
        Object targetRef = target;
        switch (kind) {
            case 1:
                if (menu == menu.getRootMenu()) {
                    PopupOwner popupOwner = (PopupOwner) targetRef;
                    if (popupOwner.hasActionBar) {
                        android.view.Window.Callback callback = popupOwner.getWindowCallback();
                        if (callback != null && !popupOwner.destroyed) {
                            callback.onMenuOpened(108, menu);
                        }
                    }
                }
                return true;
            default:
                {
                    // Casting to SubMenuBuilder and calling `getClass()` on `parentMenu` throws if
                    // the menu is not a submenu or has no parent, before the callback is reached.
                    androidx.appcompat.widget.MenuPresenterState presenter = (androidx.appcompat.widget.MenuPresenterState) targetRef;
                    // Selecting the presenter's own menu returns false without forwarding.
                    if (menu != presenter.menu) {
                        ((SubMenuBuilder) menu).parentMenu.getClass();
                        MenuCallback callback = presenter.callback;
                        if (callback != null) {
                            return callback.onSubMenuSelected(menu);
                        }
                    }
                    return false;
                }
        }
    }

    /**
     * Builds a scheduler from the clock the wrapped Supplier returns, with three priority configs.
     * DEFAULT gets delay 30000, HIGHEST gets 1000, and VERY_LOW gets 86400000. Each config uses
     * the same maximum of 86400000.
     */
    @Override
    public final Object get() {
        Clock clock = (Clock) ((Supplier) target).get();
        PriorityMapBuilder builder = new PriorityMapBuilder(4);
        Priority defaultPriority = Priority.DEFAULT;
        AlertBuilder defaultBuilder = new AlertBuilder(25);
        java.util.Set flags = java.util.Collections.emptySet();
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        defaultBuilder.flags = flags;
        defaultBuilder.delay = 30000L;
        defaultBuilder.maxDelay = 86400000L;
        SchedulerConfig defaultConfig = defaultBuilder.build();
        ((Map) builder.configs).put(defaultPriority, defaultConfig);
        Priority highestPriority = Priority.HIGHEST;
        AlertBuilder highestBuilder = new AlertBuilder(25);
        java.util.Set flags1 = java.util.Collections.emptySet();
        if (flags1 == null) {
            throw new NullPointerException("Null flags");
        }
        highestBuilder.flags = flags1;
        highestBuilder.delay = 1000L;
        highestBuilder.maxDelay = 86400000L;
        SchedulerConfig highestConfig = highestBuilder.build();
        ((Map) builder.configs).put(highestPriority, highestConfig);
        Priority veryLowPriority = Priority.VERY_LOW;
        AlertBuilder veryLowBuilder = new AlertBuilder(25);
        java.util.Set flags2 = java.util.Collections.emptySet();
        if (flags2 == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowBuilder.flags = flags2;
        veryLowBuilder.delay = 86400000L;
        veryLowBuilder.maxDelay = 86400000L;
        // VERY_LOW replaces its empty flag set with an unmodifiable set of two constraints, so it
        // waits for an unmetered network and an idle device.
        Constraint[] constraints = {Constraint.NETWORK_UNMETERED, Constraint.DEVICE_IDLE};
        java.util.Set flags3 = java.util.Collections.unmodifiableSet(new java.util.HashSet<>(java.util.Arrays.asList(constraints)));
        if (flags3 == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowBuilder.flags = flags3;
        SchedulerConfig veryLowConfig = veryLowBuilder.build();
        ((Map) builder.configs).put(veryLowPriority, veryLowConfig);
        // The Supplier must return a non-null Clock, or construction stops with the "missing
        // required property" error.
        builder.clock = clock;
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Throws unless every Priority constant has a config. Only three are put into the map
        // here.
        if (((Map) builder.configs).keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        // The filled map goes to the scheduler and the builder gets a fresh map, so later builder
        // use cannot add entries to the scheduler's configs.
        Map map = (Map) builder.configs;
        builder.configs = new HashMap<>();
        Clock clock1 = (Clock) builder.clock;
        return new SchedulerImpl(clock1, map);
    }

    /**
     * Status code 0 counts as success and asks the host for its service with its scopes. Any other
     * code goes to the result sink, and is dropped when there is none.
     */
    @Override
    public final void onResult(ResultData result) {
        boolean isSuccess = result.statusCode == 0;
        Object targetRef = target;
        if (isSuccess) {
            ResultHost host = (ResultHost) targetRef;
            host.requestService(null, host.getScopes());
            return;
        }
        ResultSink sink = ((ResultHost) targetRef).resultSink;
        if (sink != null) {
            sink.onFailure(result);
        }
    }

    // Reads a big-endian short at the given index, or -1 if fewer than two bytes remain.
    public final short readShort(int offset) {
        Object buffer;
        buffer = target;
        // `remaining()` counts from the position, while `getShort` reads at an absolute index.
        // With position 0 and limit 10, offset 8 reads bytes 8 and 9, and offset 9 returns -1. A
        // stored 0xFFFF also reads as -1. A negative offset passes the check and makes `getShort`
        // throw.
        return (((java.nio.ByteBuffer) buffer).remaining() - offset >= 2) ? ((java.nio.ByteBuffer) buffer).getShort(offset) : (short) -1;
    }

    /**
     * `target` must be a ValuePair whose first item is an ActionCallback and whose second is an
     * ActionState.
     */
    @Override
    public final Object createPair() {
        ValuePair holder = (ValuePair) target;
        return new ClickAction((ActionCallback) holder.first, (ActionState) holder.second);
    }

    /**
     * The argument is only cast. A non-null reference yields an already-completed `q_2` holding
     * the Response. Otherwise the result comes from `ne1.d` applied to a StatusException built
     * from `Status.e`.
     */
    public final q_2 toTask(Object value) {
        Void v = (Void) value;
        java.util.concurrent.atomic.AtomicReference ref = (java.util.concurrent.atomic.AtomicReference) target;
        q_2 source;
        if (ref.get() != null) {
            Response result = (Response) ref.get();
            source = new q_2();
            source.setResult(result);
        } else {
            source = com.google.android.gms.internal.ads.ne1.d(new StatusException(com.google.android.gms.common.api.Status.e));
        }
        return source;
    }

    /**
     * Kind 9 loads assets through this handler, and kind 10 maps resource Uris through the
     * registry's Uri-to-InputStream loader. Every other kind gets a DefaultLoader backed by this
     * handler.
     */
    @Override
    public final ModelLoader createLoader(ModelRegistry registry) {
        int kind = this.kind;
        Object targetRef = target;
        switch (kind) {
            case 9:
                return new AssetLoader((android.content.res.AssetManager) targetRef, this);
            case 10:
                return new ResourceUriLoader((android.content.res.Resources) targetRef, registry.build(android.net.Uri.class, java.io.InputStream.class));
            default:
                return new DefaultLoader(this);
        }
    }

    /**
     * Delegates to the wrapped lookup and turns a null answer into an empty Optional.
     */
    @Override
    public final Object findOptional(Object o1) {
        LookupKey key = (LookupKey) o1;
        return java.util.Optional.ofNullable(((OptionalLookup) target).findOptional(key));
    }

    /**
     * Kind 3, holding the font callback as target.
     */
    public DispatchHandler(FontCallback callback) {
        kind = 3;
        target = callback;
    }

    /**
     * Kind 0, with an empty HashMap as target. Construction completes only for an empty set.
     */
    public DispatchHandler(java.util.Set items) {
        kind = 0;
        target = new HashMap<>();
        new HashMap<>();
        Iterator iterator = items.iterator();
        if (iterator.hasNext()) {
            fh1.B(iterator.next());
            throw null;
        }
    }

    /**
     * Kind 6. A null view is rejected before it is wrapped.
     */
    public DispatchHandler(android.widget.TextView view) {
        kind = 6;
        if (view == null) {
            throw new NullPointerException("textView cannot be null");
        }
        target = new TextViewWrapper(view);
    }

    /**
     * Kind 20, starting with an empty ArrayList as target.
     */
    public DispatchHandler() {
        kind = 20;
        target = new java.util.ArrayList<>();
    }

    /**
     * Kind 12. `ByteBuffer.wrap` shares `bytes` without copying, reads are big-endian, and `limit`
     * caps how many bytes `readShort` may see. A limit above `bytes.length` throws
     * IllegalArgumentException.
     */
    public DispatchHandler(int limit, byte[] bytes) {
        kind = 12;
        target = (java.nio.ByteBuffer) ((java.nio.Buffer) java.nio.ByteBuffer.wrap(bytes).order(java.nio.ByteOrder.BIG_ENDIAN)).limit(limit);
    }

    /**
     * Kind 4. API level 31 and above gets the Api31 clip builder, and older devices get the legacy
     * one. Both receive the same data and flags.
     */
    public DispatchHandler(android.content.ClipData data, int flags) {
        kind = 4;
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            target = new ClipBuilderApi31(data, flags);
        } else {
            target = new ClipBuilderLegacy(data, flags);
        }
    }
}
