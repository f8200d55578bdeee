/*
 * Routes a typeface lookup result to whoever is waiting for it. In mode 0 the target is a single
 * receiver. In any other mode the target is a key into TypefaceLoader's pending-request map, and
 * every consumer queued under that key gets the same result.
 */
package app.tasks;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Consumer;

import fontrequest.TypefaceReceiver;

import java.util.ArrayList;

public final class CallbackDispatcher implements Consumer {

    public final int mode;

    public final Object target;

    public CallbackDispatcher(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // callback.ResultConsumer
    public final void accept(Object value) {
        switch (this.mode) {
            case 0:
                deliverResult((TypefaceResult) value);
                return;
            default:
                deliverResult((TypefaceResult) value);
                return;
        }
    }

    public final void deliverResult(TypefaceResult result) {
        switch (this.mode) {
            case 0:
                // A null result is replaced by a result carrying -3, so the receiver never gets
                // null.
                if (result == null) {
                    result = new TypefaceResult(-3);
                }
                ((TypefaceReceiver) this.target).onTypefaceResult(result);
                return;
            default:
                ArrayList arrayList;
                // The list is taken out of the map under the shared lock, so it is delivered at
                // most once, and the consumers run after the lock is released. An absent key means
                // nothing is delivered.
                synchronized (TypefaceLoader.lock) {
                    SimpleArrayMap requests = TypefaceLoader.pendingRequests;
                    arrayList = (ArrayList) requests.getOrDefault((String) this.target, null);
                    if (arrayList == null) {
                        return;
                    } else {
                        requests.remove((String) this.target);
                    }
                }
                for (int index = 0; index < arrayList.size(); index++) {
                    ((Consumer) arrayList.get(index)).accept(result);
                }
                return;
        }
    }
}
