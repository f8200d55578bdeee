/*
 * Callback type that receives a ResultData object through its single onResult method.
 */
package storage;

import common.ResultData;

public interface ResultHandler {
    void onResult(ResultData result);
}
