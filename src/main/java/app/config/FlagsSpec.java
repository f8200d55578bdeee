/*
 * Final BaseSpec subtype constructed from one flag and two integers.
 */
package app.config;

import app.support.BaseSpec;

public final class FlagsSpec extends BaseSpec {
    public FlagsSpec(boolean flag, int first, int second) {
    }
}
