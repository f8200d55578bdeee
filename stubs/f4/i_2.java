// Stand-in for the Google Android Data Transport runtime: the SQLite event store; a() opens its database, h() reads a cursor through a function.
package f4;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.internal.ads.cn;

import java.util.ArrayList;

public abstract class i_2 {
    public abstract SQLiteDatabase a();

    /**
     * Reads the cursor through the function, then closes it. cn.J reads rows of (_id,
     * backend_name, priority, extras) into transport contexts.
     */
    public static Object h(Cursor cursor, cn function) {
        try {
            ArrayList list = new ArrayList();
            while (cursor.moveToNext()) {
                a4.b_2 context = new a4.b_2();
                context.backendName = cursor.getString(1);
                context.priority = cursor.getInt(2);
                context.extras = cursor.isNull(3) ? null : cursor.getBlob(3);
                list.add(context);
            }
            return list;
        } finally {
            cursor.close();
        }
    }
}
