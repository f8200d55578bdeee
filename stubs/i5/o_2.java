// Stand-in for Google Play services: the options sent with a one-way service call.
package i5;

import android.os.Parcel;

public class o_2 {
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
