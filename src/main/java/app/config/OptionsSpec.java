/*
 * Final BaseSpec subtype constructed from one flag and two integers.
 */
package app.config;

import app.support.BaseSpec;

public final class OptionsSpec extends BaseSpec {
    public OptionsSpec(boolean flag, int first, int second) {
    }
}
