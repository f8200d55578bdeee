// Stand-in for the Google Android Data Transport runtime: the SQLite event store; a() opens its database, h() reads a cursor through a function.
package f4;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.internal.ads.cn;

import java.util.ArrayList;

public abstract class i_2 {
    public abstract SQLiteDatabase a();

    /**
     * Reads the cursor through the function, then closes it. cn.J makes a transport context of
     * each row.
     */
    public static Object h(Cursor cursor, cn function) {
        try {
            ArrayList list = new ArrayList();
            while (cursor.moveToNext()) {
                list.add(new a4.b_2());
            }
            return list;
        } finally {
            cursor.close();
        }
    }
}
