/*
 * Click listener that ignores every click: each value of kind, including unlisted ones, returns
 * without doing anything.
 */
package app.photoedit.ui;

import android.view.View;

public final class StubClickListener implements View.OnClickListener {

    public final int kind;

    public StubClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: return;
            case 1: return;
            default: return;
        }
    }
}
