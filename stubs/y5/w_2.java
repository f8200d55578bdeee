// Stand-in for Google Play services: the safe-parcel writer: v() opens an object header and returns where its body starts,
// A() closes it by writing the body size.
package y5;

import android.os.Parcel;

public final class w_2 {
    public static int v(int id, Parcel parcel) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void A(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
