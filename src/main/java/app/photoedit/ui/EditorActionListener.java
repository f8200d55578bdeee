/*
 * Editor-action listener that never consumes the action: it always returns false, so the
 * TextView's default handling still runs.
 */
package app.photoedit.ui;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
	@Override
	public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
		return false;
	}
}
