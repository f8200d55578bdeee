/*
 * Single-method callback that receives one AdLoadResult through onResult.
 */
package app.config;

import app.ads.AdLoadResult;

public interface ResultCallback {
    void onResult(AdLoadResult result);
}
