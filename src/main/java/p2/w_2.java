package p2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A tab row of the bar's tab adapter, with the list that shows it.
 */
public class w_2 extends RecyclerView.ViewHolder {
    public static int v;
    public RecyclerView r;

    public w_2(View itemView) {
        super(itemView);
    }
}
