/*
 * Forwards lifecycle events to the held AppOpenAdManager: only ON_START leads to its onStart, and
 * calls flagged onAny do nothing. With a log, only the first ON_START recorded in that log is
 * forwarded and later ones are skipped; without a log, every ON_START is forwarded.
 */
package syranor.photoedit.chaprimaker;

import androidx.lifecycle.Lifecycle;

import app.photoedit.ui.AppOpenAdManager;

import java.util.Map;

import support.CalledMethodsLog;

public class AppOpenManager_LifecycleAdapter
{
    public final AppOpenAdManager appOpenManager;
    
    public AppOpenManager_LifecycleAdapter(final AppOpenAdManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }
    
    public final void callMethods(final Lifecycle.Event event, final boolean onAny, final CalledMethodsLog log) {
        final boolean hasLog = log != null;
        if (!onAny) {
            if (event != Lifecycle.Event.ON_START) {
                return;
            }
            if (hasLog) {
                int intValue = 0;
                final Integer value = (Integer) ((Map) log.calledMethods).get("onStart");
                if (value != null) {
                    intValue = value;
                }
                // Bit 0 of the "onStart" entry marks a past dispatch: an absent entry reads as 0,
                // is stored as 1, and the call goes ahead; the next call reads 1 and returns, and
                // the OR keeps any other bits.
                final boolean alreadyCalled = (intValue & 0x1) != 0x0;
                ((Map) log.calledMethods).put("onStart", intValue | 0x1);
                // onStart is dispatched only once per log
                if (alreadyCalled) {
                    return;
                }
            }
            this.appOpenManager.onStart();
        }
    }
}
