/*
 * A single-method target that receives a TypedBackCallback to handle.
 */
package function;

import backpress.TypedBackCallback;

public interface OnBackCallbackTarget {
    void handleBack(TypedBackCallback callback);
}
