/*
 * A mode callback type that adds nothing to ModeCallback's three methods.
 */
package app.core;

import app.view.ModeCallback;

public interface CallbackWrapper extends ModeCallback {
}
