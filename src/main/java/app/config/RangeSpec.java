/*
 * Final BaseSpec subtype constructed from one flag and two integers.
 */
package app.config;

import app.support.BaseSpec;

public final class RangeSpec extends BaseSpec {
    public RangeSpec(boolean flag, int first, int second) {
    }
}
