/*
 * Final BaseSpec subtype constructed from one flag and two integers.
 */
package app.config;

import app.support.BaseSpec;

public final class SizeSpec extends BaseSpec {
    public SizeSpec(boolean flag, int first, int second) {
    }
}
