/*
 * Final BaseSpec subtype constructed from one flag and two integers.
 */
package app.config;

import app.support.BaseSpec;

public final class ParamsSpec extends BaseSpec {
    public ParamsSpec(boolean flag, int first, int second) {
    }
}
