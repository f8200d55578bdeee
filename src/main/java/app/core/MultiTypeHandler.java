/*
 * Lets one object serve as many unrelated listeners and callbacks, with `kind` picking the branch
 * and `target` holding whichever object that path casts back to. The constructors set both fields
 * together: the window-insets constructors use kind 4, the detector constructor uses kind 17, the
 * swipe constructor uses kind 18, and the one-argument form builds its own container. Each method
 * assumes the `target` type it casts to, so calling a method on an instance built for another path
 * fails with ClassCastException. `f` branches on `kind` directly; every other method relies on the
 * caller having built the matching instance.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.appcompat.widget.PositionListener;
import androidx.profileinstaller.ProfileInstallReceiver;

import syranor.photoedit.chaprimaker.EditPhotoActivity;

import com.google.android.gms.internal.ads.cn;
import com.google.android.gms.internal.ads.hz0;
import com.google.android.gms.internal.ads.kh;
import com.google.android.gms.internal.ads.wc;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ab;
import com.google.android.gms.internal.mlkit_vision_face_bundled.fg;
import com.google.android.gms.internal.mlkit_vision_face_bundled.lg;
import com.google.android.gms.internal.mlkit_vision_face_bundled.qb;
import com.google.android.gms.internal.mlkit_vision_face_bundled.rb;
import com.google.android.gms.internal.mlkit_vision_face_bundled.sb;
import com.google.android.gms.internal.mlkit_vision_face_bundled.va;
import com.google.android.gms.internal.mlkit_vision_face_bundled.wa;
import com.google.android.gms.internal.mlkit_vision_face_bundled.xa;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ya;
import com.google.android.gms.internal.mlkit_vision_face_bundled.za;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.core.graphics.Insets;
import androidx.core.provider.FontsContractCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public class MultiTypeHandler implements OnApplyWindowInsetsListener, PositionListener, e0.ClientCall, k1.StyleExtractor, sticker.PhotoTileListener, g3.ModelLoaderFactory, com.bumptech.glide.load.model.ByteArrayLoader.Converter, com.bumptech.glide.load.data.DataRewinder, g4.CriticalSection, h5.DiagnosticsCallback
{
	/**
	 * Fixed per instance; `f` reads it to choose between the two binder calls, and the
	 * one-argument constructor reads it to choose a container.
	 */
	public final int kind;
	/**
	 * Shared, mutable state whose runtime type depends on the path: an activity, database helper,
	 * buffer, receiver, popup owner, detector or listener.
	 */
	public Object target;

	/**
	 * Stores any pair as given, so the caller must match `kind` to the `target` type expected by
	 * the methods it will invoke.
	 */
	public MultiTypeHandler(final int kind, final Object target) {
		this.kind = kind;
		this.target = target;
	}

	public MultiTypeHandler(final int kind) {
		this.kind = kind;
		// Kind 9 gets an ArrayDeque, kind 11 a MigrationContainer and every other kind a HashMap.
		if (kind != 9) {
			if (kind != 11) {
				target = new HashMap<>();
				return;
			}
			target = new MigrationContainer();
		} else {
			target = new ArrayDeque<>();
		}
	}

	/**
	 * Keeps the detector so `startDetection` can use its per-event time map, its task and its
	 * executor handoff.
	 */
	public MultiTypeHandler(fg detector) {
		kind = 17;
		target = detector;
	}

	public MultiTypeHandler(SwipeDismissBehavior behavior) {
		kind = 18;
		// Each value is clamped to [0, 1]; 0.1 and 0.6 already lie inside, so they pass through
		// unchanged.
		behavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.1f), 1.0f));
		behavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.6f), 1.0f));
		// Direction 0 is the behavior's start-to-end constant.
		behavior.setSwipeDirection(0);
	}

	public MultiTypeHandler(WindowInsetsController controller) {
		kind = 4;
		target = new l0.y_2(controller);
	}

	public MultiTypeHandler(View view) {
		kind = 4;
		// From API 30 the view gets the same wrapper type the controller constructor builds; older
		// releases get the alternative wrapper.
		if (Build.VERSION.SDK_INT >= 30) {
			target = new l0.y_2(view);
		} else {
			target = new l0.x_2(view);
		}
	}

	@Override
	public void a(int value) {

	}

	@Override
	public final Class getDataClass() {
		return InputStream.class;
	}

	/**
	 * Reads every transport context that has at least one event, inside a transaction, then passes
	 * each one to the scheduler in `initializer.c` with arguments 1 and false after the
	 * transaction has ended. It always returns null.
	 */
	@Override
	public final Object c() {
		e4.g_2 initializer = (e4.g_2) this.target;
        SQLiteDatabase sQLiteDatabase = ((f4.i_2) initializer.b).a();
        sQLiteDatabase.beginTransaction();
        List list;
        try {
            // The join with `events` drops contexts that have no events, and `distinct` collapses
            // a context with several events into one row; `h` maps the cursor rows into the list.
            list = (List) f4.i_2.h(sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), cn.J);
            sQLiteDatabase.setTransactionSuccessful();
        } finally {
            // Runs even if the query or mapping throws; if `setTransactionSuccessful` was not
            // reached, SQLite rolls the transaction back.
            sQLiteDatabase.endTransaction();
        }
        for (a4.b_2 transportContext : (List<a4.b_2>) list) {
            ((e4.d_2) initializer.c).a(transportContext, 1, false);
        }
        return null;
	}

	@Override
	public final void cleanup() {
	}

	/**
	 * Makes `stickerView` the single selected sticker on the activity in `target`, raises it above
	 * its siblings and opens the colour panel. It then closes every accessory panel that is
	 * visible and syncs the colour and opacity bars to the sticker's stored values.
	 */
	@Override
	public final void onSelected(sticker.PhotoTileView stickerView) {
		Bitmap edit_foreground_bitmap = EditPhotoActivity.photoBitmap;
		((EditPhotoActivity) target).clearSelection();
		((EditPhotoActivity) target).selectedStickerView = stickerView;
		((EditPhotoActivity) target).selectedStickerView.select();
		((EditPhotoActivity) target).selectedStickerView.bringToFront();
		((EditPhotoActivity) target).binding.colorConstraintLayout.setVisibility(View.VISIBLE);


        // Each check hides only a panel that is showing, so after the chain of checks the colour
        // panel is the only editing panel left open.
        if (((EditPhotoActivity) target).binding.earringConstraintLayout.getVisibility() == View.VISIBLE) {
            ((EditPhotoActivity) target).binding.earringConstraintLayout.setVisibility(View.GONE);
        }

        if (((EditPhotoActivity) target).binding.chainConstraintLayout.getVisibility() == View.VISIBLE) {
            ((EditPhotoActivity) target).binding.chainConstraintLayout.setVisibility(View.GONE);
        }

        if (((EditPhotoActivity) target).binding.scarfConstraintLayout.getVisibility() == View.VISIBLE) {
            ((EditPhotoActivity) target).binding.scarfConstraintLayout.setVisibility(View.GONE);
        }

        if (((EditPhotoActivity) target).binding.gogglesConstraintLayout.getVisibility() == View.VISIBLE) {
            ((EditPhotoActivity) target).binding.gogglesConstraintLayout.setVisibility(View.GONE);
        }
        if (((EditPhotoActivity) target).binding.capConstraintLayout.getVisibility() == View.VISIBLE) {
            ((EditPhotoActivity) target).binding.capConstraintLayout.setVisibility(View.GONE);
        }

        if (((EditPhotoActivity) target).binding.beardConstraintLayout.getVisibility() == View.VISIBLE) {
            ((EditPhotoActivity) target).binding.beardConstraintLayout.setVisibility(View.GONE);
        }

        if (((EditPhotoActivity) target).binding.headbandConstraintLayout.getVisibility() == View.VISIBLE) {
            ((EditPhotoActivity) target).binding.headbandConstraintLayout.setVisibility(View.GONE);
        }

        if (((EditPhotoActivity) target).binding.tattooConstraintLayout.getVisibility() == View.VISIBLE) {
            ((EditPhotoActivity) target).binding.tattooConstraintLayout.setVisibility(View.GONE);
        }

        if (((EditPhotoActivity) target).binding.mustacheConstraintLayout.getVisibility() == View.VISIBLE) {
            ((EditPhotoActivity) target).binding.mustacheConstraintLayout.setVisibility(View.GONE);
        }
        if (((EditPhotoActivity) target).binding.eyeLensConstraintLayout.getVisibility() == View.VISIBLE) {
            ((EditPhotoActivity) target).binding.eyeLensConstraintLayout.setVisibility(View.GONE);
        }

        if (((EditPhotoActivity) target).binding.hairStyleConstraintLayout.getVisibility() == View.VISIBLE) {
            ((EditPhotoActivity) target).binding.hairStyleConstraintLayout.setVisibility(View.GONE);
        }




		((EditPhotoActivity) target).selectedTab = ((EditPhotoActivity) target).selectedStickerView.getSelectedColor();
		((EditPhotoActivity) target).binding.colorSeekBar.setProgress(((EditPhotoActivity) target).selectedTab);

		// An alpha of 0 is taken as "nothing saved", so the bar shows 255 rather than a fully
		// transparent value; a saved 128 shows as 128.
		int selectedsave_Alpha = ((EditPhotoActivity) target).selectedStickerView.getsaveAlpha();

		// Check if saveAlpha is 0, then set to 255, otherwise use saveAlpha
		if (selectedsave_Alpha == 0) {
			((EditPhotoActivity) target).binding.opacitySeekBar.setProgress(255);
		} else {
			((EditPhotoActivity) target).binding.opacitySeekBar.setProgress(selectedsave_Alpha);
		}


	}

	/**
	 * Issues one binder call to the service behind `request` and completes `resultHolder`. Any
	 * checked exception from `transact` escapes unchecked through `sneakyThrow`.
	 */
	@Override
	public final void f(i5.i_2 request, Object resultHolder) {
		try {
			switch (this.kind) {
				default: {
					final i5.e_2 client = (u5.b_2) request;
					final u5.d_2 service = (u5.d_2) client.o();
					final u5.g_2 callback = new u5.g_2((d6.h_2) resultHolder);
					final Parcel obtain = Parcel.obtain();
					// Writes the token, a non-null marker 1, a block opened and closed by the `y5`
					// helpers, and then the callback binder. The reply arrives later through
					// `callback`, which wraps `resultHolder`.
					obtain.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
					int n = u5.a_2.a;
					obtain.writeInt(1);
					y5.w_2.A(y5.w_2.v(20293, obtain), obtain);
					obtain.writeStrongBinder(callback);
					final Parcel obtain2 = Parcel.obtain();
					try {
						// Transaction code 1 with flags 0 waits for the reply; `readException`
						// rethrows any remote failure, and both parcels are recycled either way.
						service.a.transact(1, obtain, obtain2, 0);
						obtain2.readException();
					} finally {
						obtain.recycle();
						obtain2.recycle();
					}
					break;
				}
				case 15: {
					final i5.e_2 client = (k5.d_2) request;
					final wc proxy = (k5.a_2) client.o();
					final i5.o_2 options = (i5.o_2) this.target;
					final Parcel obtain3 = Parcel.obtain();
					obtain3.writeInterfaceToken(proxy.c);
					int n = v5.b_2.a;
					// A null `options` is written as marker 0; otherwise marker 1 is written
					// before the parcel body.
					if (options == null) {
						obtain3.writeInt(0);
					} else {
						obtain3.writeInt(1);
						options.writeToParcel(obtain3, 0);
					}
					try {
						// Flag 1 is a one-way call with no reply parcel, so it does not wait;
						// `resultHolder` is completed with null straight after, whatever the
						// service does.
						proxy.b.transact(1, obtain3, null, 1);
					} finally {
						obtain3.recycle();
					}
					((d6.h_2) resultHolder).b(null);
					break;
				}
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final Object rewindAndGet() {
		// Resetting position to 0 lets the same buffer be read again from the start; the limit is
		// left unchanged.
		final ByteBuffer buffer = (ByteBuffer) this.target;
		((Buffer) buffer).position(0);
		return buffer;
	}

	@Override
	public final void h() {
		z5.LogDiagnostics.INSTANCE.h();
	}

	/**
	 * Weight and italic, read from the font entry, are the two style traits the extractor reports.
	 */
	@Override
	public final int i(final Object o) {
		return ((FontsContractCompat.FontInfo) o).getWeight();
	}

	@Override
	public void j(int value) {

	}

	@Override
	public final boolean k(final Object o) {
		return ((FontsContractCompat.FontInfo) o).isItalic();
	}

	@Override
	public final g3.ModelLoader l(final g3.MultiModelLoaderFactory factory) {
		// This is valid only for kind 11, whose constructor stores a MigrationContainer; the factory
		// is ignored.
		return new h3.ContainerModelLoader((MigrationContainer) this.target);
	}

	/**
	 * Records the result through the diagnostics singleton first, then hands the same code to the
	 * receiver held in `target`.
	 */
	@Override
	public final void m(final int resultCode, final Object o) {
		z5.LogDiagnostics.INSTANCE.m(resultCode, o);
		((ProfileInstallReceiver) this.target).setResultCode(resultCode);
	}

	/**
	 * Lets the popup owner in `target` rewrite only the top system inset, then dispatches the
	 * insets to the view's own handler. For example, insets (0, 63, 0, 48) with an adjusted top of
	 * 0 become (0, 0, 0, 48).
	 */
	@Override
	public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets) {
		final int top = insets.getSystemWindowInsetTop();
		final int newTop = ((PopupOwner) this.target).adjustTopInset(insets, null);
		WindowInsetsCompat adjusted;
		// When the top is unchanged, the original object is reused and no builder is created.
		if (top != newTop) {
			final int left = insets.getSystemWindowInsetLeft();
			final int right = insets.getSystemWindowInsetRight();
			final int bottom = insets.getSystemWindowInsetBottom();
			final WindowInsetsCompat.Builder insetsBuilder = new WindowInsetsCompat.Builder(insets);
			final Insets systemInsets = Insets.of(left, newTop, right, bottom);
			insetsBuilder.setSystemWindowInsets(systemInsets);
			adjusted = insetsBuilder.build();
		} else {
			adjusted = insets;
		}
		final WindowInsets windowInsets = adjusted.toWindowInsets();
		WindowInsetsCompat result;
		// `toWindowInsets` gives null when no platform insets back the compat object; in that case
		// the adjusted insets are returned without calling the view.
		if (windowInsets != null) {
			final WindowInsets applied = view.onApplyWindowInsets(windowInsets);
			// The view's result is converted only when it differs from what was passed in;
			// otherwise the already-built compat object is returned.
			if (!applied.equals(windowInsets)) {
				result = WindowInsetsCompat.toWindowInsetsCompat(applied, view);
			} else {
				result = adjusted;
			}
		} else {
			result = adjusted;
		}
		return result;
	}

	@Override
	public final Object convert(byte[] buf) {
		// The stream reads `buf` in place, so later writes to the array show up in unread bytes.
		return new ByteArrayInputStream(buf);
	}

	@Override
	public void p(int arg0, float arg1) {

	}

	@Override
	public final void onRemoved(sticker.PhotoTileView stickerView) {
		// Only the first matching type flag is honoured, in this order; a view with several flags
		// set clears just one loading field. `isTopItem` maps to the mustache field and
		// `isBottomItem` to the eyelens-display field.
		if (stickerView.isChain) {
			((EditPhotoActivity) target).isLoadingChain = false;
		} else if (stickerView.isTattoo) {
			((EditPhotoActivity) target).isLoadingTattoo = false;
		}  else if (stickerView.isCap) {
			((EditPhotoActivity) target).isLoadingCap = false;
		} else if (stickerView.isEarrings) {
			((EditPhotoActivity) target).isLoadingEarrings = false;
		} else if (stickerView.isScarf) {
			((EditPhotoActivity) target).isLoadingScarf = false;
		} else if (stickerView.isHeadbend) {
			((EditPhotoActivity) target).isLoadingHeadbend = false;
		} else if (stickerView.isBeard) {
			((EditPhotoActivity) target).isLoadingBeard = false;
		} else if (stickerView.isTopItem) {
			((EditPhotoActivity) target).isLoadingMustache = false;
		} else if (stickerView.isEyelens) {
			((EditPhotoActivity) target).isLoadingEyelens = false;
		} else if (stickerView.isGoggles) {
			((EditPhotoActivity) target).isLoadingGoggles = false;
		} else if (stickerView.isBottomItem) {
			((EditPhotoActivity) target).isLoadingEyelensDisplay = false;
		} else if (stickerView.isSticker) {
			((EditPhotoActivity) target).isDragging = false;
		}

		((EditPhotoActivity) target).binding.stickerContainer.removeView(stickerView);
		((EditPhotoActivity) target).binding.colorConstraintLayout.setVisibility(View.GONE);
		((EditPhotoActivity) target).selectedStickerView = null;
		((EditPhotoActivity) target).clearSelection();
	}

	/**
	 * Maps an overlay event onto the listener in `target`: it may record the event's id, then
	 * turns a known code into a named callback. Codes outside the listed cases only affect the
	 * recorded id.
	 */
	public final void onLmdEvent(final hz0 event) {
		final t4.l_2 adRequestListener = (t4.l_2) this.target;
		final String b = event.b;
		// The id is stored only when it is non-empty and the Boolean read under key `kh.V9` is
		// false.
		if (!TextUtils.isEmpty((CharSequence)b) && !((Boolean) r4.q_2.d.c.a(kh.V9)).booleanValue()) {
			adRequestListener.b = b;
		}
		final int a = event.a;
		switch (a) {
			// This case runs after the id may have been stored above, so the id always ends null
			// and the flag false.
			case 8157: {
				adRequestListener.b = null;
				adRequestListener.c = null;
				adRequestListener.a = false;
				break;
			}
			case 8152: {
				adRequestListener.f("onLMDOverlayOpened", new HashMap<String, String>());
				break;
			}
			case 8153: {
				adRequestListener.f("onLMDOverlayClicked", new HashMap<String, String>());
				break;
			}
			case 8155: {
				adRequestListener.f("onLMDOverlayClose", new HashMap<String, String>());
				break;
			}
			case 8160:
			case 8161:
			// All three codes share one callback, with the code as text; for example, 8161 yields
			// {"error": "8161"}.
			case 8162: {
				final HashMap hashMap = new HashMap();
				hashMap.put("error", String.valueOf(a));
				adRequestListener.f("onLMDOverlayFailedToOpen", hashMap);
				break;
			}
		}
	}

	/**
	 * Turns the integer options into builder enums, where value 2 selects the ALL or ACCURATE
	 * choice and any other value selects NO or FAST. It then logs the event through the detector,
	 * at most once per window for each event.
	 */
	public final void startDetection(final lg options, final sb event, final rb eventData) {
		final androidx.appcompat.widget.w_2 builder = new androidx.appcompat.widget.w_2();
		if (options.c == 2) {
			builder.b = wa.ALL_CLASSIFICATIONS;
		} else {
			builder.b = wa.NO_CLASSIFICATIONS;
		}
		if (options.b == 2) {
			builder.a = ya.ALL_LANDMARKS;
		} else {
			builder.a = ya.NO_LANDMARKS;
		}
		if (options.d == 2) {
			builder.d = xa.ALL_CONTOURS;
		} else {
			builder.d = xa.NO_CONTOURS;
		}
		if (options.a == 2) {
			builder.c = za.ACCURATE;
		} else {
			builder.c = za.FAST;
		}
		builder.f = options.f;
		builder.e = options.e;
		final ab faceOptions = new ab(builder);
		// 1 marks the create event; every other event gets 0.
		final int n = (event == sb.OPTIONAL_MODULE_FACE_DETECTION_CREATE) ? 1 : 0;
		final qb type = qb.TYPE_THICK;
		final fg logger = (fg) this.target;
		final HashMap lastLogTimes = logger.i;
		// With a log at 1000 ms, a repeat at 20000 ms is skipped, while one at 31001 ms is logged
		// because 30001 exceeds 30000.
		final long elapsedRealtime = SystemClock.elapsedRealtime();
		// Log each event at most once every 30 seconds
		if (lastLogTimes.get(event) == null || elapsedRealtime - (long) lastLogTimes.get(event) > TimeUnit.SECONDS.toMillis(30L)) {
			// The time is stored before the log task is queued, so a second call arriving during
			// the handoff is already throttled.
			lastLogTimes.put(event, elapsedRealtime);
			final h2.h_2 eventBuilder = new h2.h_2(12);
			eventBuilder.d = type;
			final z3.n_2 optionsBuilder = new z3.n_2(25, 0);
			optionsBuilder.b = faceOptions;
			optionsBuilder.c = eventData;
			eventBuilder.e = new va(optionsBuilder);
			final d0.c_2 logRecord = new d0.c_2(eventBuilder, n);
			final d6.q_2 task = logger.e;
			// Uses the task's result once it has finished; before that it falls back to a value
			// computed from `logger.g`.
			final String s = task.d() ? (String) task.c() : i5.k_2.c.a(logger.g);
			final Object executorHandle = w7.f_2.b;
			w7.l_2.INSTANCE.execute(new j.g_2(logger, logRecord, event, s, 13, 0));
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		// At the call site T is inferred as RuntimeException, so the compiler accepts the throw;
		// erasure removes the cast at run time, and the original throwable propagates unchanged.
		throw (T) thrown;
	}
}
