package support;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-dispatch record of the lifecycle methods already called, by method name.
 */
public final class CalledMethodsLog {
    public Map calledMethods = new HashMap();
}
