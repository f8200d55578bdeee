/*
 * Loads typefaces described by a FontRequest and caches them by key. loadTypeface checks the
 * cache, fetches font info through the package font provider, reduces the fetch status and the
 * per-font result codes to a single code, and builds the typeface only when that code is 0. The
 * executor, the lock and the pending-request map are static state for callers, and
 * CallbackDispatcher drains the map under the same lock.
 */
package app.tasks;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import com.google.android.gms.internal.ads.lq0;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import support.PackageFontProvider;

public abstract class TypefaceLoader {

    /**
     * Holds at most 16 typefaces and evicts the least recently used first.
     */
    public static final LruCache typefaceCache = new LruCache(16);
    public static final ThreadPoolExecutor executor;
    public static final Object lock;
    public static final SimpleArrayMap pendingRequests;

    static {
        TaskThreadFactory taskThreadFactory = new TaskThreadFactory();
        // Core size 0 with an unbounded queue gives at most one thread, so queued loads run one at
        // a time, and the thread exits after 10 seconds idle.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), taskThreadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
        lock = new Object();
        pendingRequests = new SimpleArrayMap();
    }

    public static TypefaceResult loadTypeface(String key, Context context, FontRequest request, int style) {
        LruCache cache = typefaceCache;
        Typeface typeface = (Typeface) cache.get(key);
        if (typeface != null) {
            return new TypefaceResult(typeface);
        }
        try {
            lq0 fontResult = PackageFontProvider.fetchFonts(context, request);
            int status = fontResult.b;
            int resultCode = -3;
            // Status 1 maps to -2, and any other nonzero status keeps -3.
            if (status != 0) {
                if (status == 1) {
                    resultCode = -2;
                }
            } else {
                FontsContractCompat.FontInfo[] fonts = (FontsContractCompat.FontInfo[]) fontResult.c;
                if (fonts != null && fonts.length != 0) {
                    int length = fonts.length;
                    int index = 0;
                    while (true) {
                        if (index >= length) {
                            resultCode = 0;
                            break;
                        }
                        int fontCode = fonts[index].getResultCode();
                        // The first nonzero code decides: codes [0, 2] give 2, while a negative
                        // one such as [0, -1] gives -3. All zeros give 0, and an empty or null
                        // array gives 1.
                        if (fontCode != 0) {
                            if (fontCode >= 0) {
                                resultCode = fontCode;
                            }
                            break;
                        } else {
                            index++;
                        }
                    }
                } else {
                    resultCode = 1;
                }
            }
            if (resultCode != 0) {
                return new TypefaceResult(resultCode);
            }
            Typeface loaded = TypefaceCompat.createFromFontInfo(context, null, (FontsContractCompat.FontInfo[]) fontResult.c, style);
            if (loaded != null) {
                // Only successful loads are cached, so failures are fetched again on the next
                // call.
                cache.put(key, loaded);
                return new TypefaceResult(loaded);
            }
            return new TypefaceResult(-3);
        } catch (PackageManager.NameNotFoundException e) {
            return new TypefaceResult(-1);
        }
    }
}
