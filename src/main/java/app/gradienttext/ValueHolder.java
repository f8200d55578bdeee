/*
 * Holds one int value and a kind code fixed at construction. The version and value accessors
 * return the value directly. g forwards it to the listener it is given, casting that listener to a
 * type chosen by kind. toFlagValue translates it for kind 2 and returns it unchanged for every
 * other kind.
 */
package app.gradienttext;

import android.content.Context;
import android.os.Parcel;

import com.google.android.gms.internal.ads.a70;
import com.google.android.gms.internal.ads.at;
import com.google.android.gms.internal.ads.cs0;
import com.google.android.gms.internal.ads.hs;
import com.google.android.gms.internal.ads.js;
import com.google.android.gms.internal.ads.l01;
import com.google.android.gms.internal.ads.pr0;
import com.google.android.gms.internal.ads.u70;
import com.google.android.gms.internal.ads.wc;

import app.adclient.AdEventReceiver;
import app.versioning.VersionSource;

public final class ValueHolder implements VersionSource, u70, a70, cs0, l01 {
    public final int kind;
    public int value;

    /**
     * Defaults are kind 9 with value 2.
     */
    public ValueHolder() {
        this.kind = 9;
        this.value = 2;
    }

    public ValueHolder(int position, int subType) {
        this.kind = subType;
        this.value = position;
    }

    public ValueHolder(int value) {
        this.kind = 13;
        this.value = value;
    }

    /**
     * Kind 2 keeps alternate and every other kind keeps primary; for example (3, 7, 2) stores 7
     * and (3, 7, 1) stores 3.
     */
    public ValueHolder(int primary, int alternate, int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.value = alternate;
                return;
            default:
                this.value = primary;
                return;
        }
    }

    /**
     * Copies only the value, and the copy always has kind 10.
     */
    public ValueHolder(ValueHolder other) {
        this.kind = 10;
        this.value = other.value;
    }

    @Override
    public int getLocalVersion(Context context, String str) {
        return this.value;
    }

    /**
     * The remote version is always 0, whatever arguments are passed.
     */
    @Override
    public int getRemoteVersion(Context context, String str, boolean flag) {
        return 0;
    }

    /**
     * Kinds 4 and 6 pass the value to AdEventReceiver.onEvent, kind 5 to pr0.d3 and kind 7 to
     * at.E. Every other kind casts obj to js and hs, writes the value into the Parcel from s1, and
     * calls Y2 with 7 and that parcel. obj must be of the type the kind expects, or the cast
     * throws.
     */
    @Override
    public void g(Object obj) {
        switch (this.kind) {
            case 4:
                ((AdEventReceiver) obj).onEvent(this.value);
                return;
            case 5:
                ((pr0) obj).d3(this.value);
                return;
            case 6:
                ((AdEventReceiver) obj).onEvent(this.value);
                return;
            case 7:
                ((at) obj).E(this.value);
                return;
            default:
                js listener = (js) obj;
                int i = this.value;
                wc proxy = (hs) listener;
                Parcel parcel = proxy.s1();
                parcel.writeInt(i);
                proxy.Y2(7, parcel);
                return;
        }
    }

    /**
     * Both branches box the value, so kind makes no difference here.
     */
    @Override
    public Object a_7() {
        switch (this.kind) {
            case 11:
                return Integer.valueOf(this.value);
            default:
                return Integer.valueOf(this.value);
        }
    }

    /**
     * For kind 2 the value maps 2 to 10, 5 to 11, 29 to 12, 42 to 16, 22 to 1073741824 (1 shifted
     * left 30) and 23 to 15; any other value gives 0.
     */
    public int toFlagValue() {
        switch (this.kind) {
            case 2:
                int i = this.value;
                if (i != 2) {
                    if (i != 5) {
                        if (i != 29) {
                            if (i != 42) {
                                if (i != 22) {
                                    return i != 23 ? 0 : 15;
                                }
                                return 1073741824;
                            }
                            return 16;
                        }
                        return 12;
                    }
                    return 11;
                }
                return 10;
            default:
                return this.value;
        }
    }
}
