package constraints;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The specs waiting on constraints, by id and as a set; controller watches the set.
 */
public final class WorkConstraintsTracker {
    public final Object lock = new Object();
    public final Map trackedSpecsById = new HashMap();
    public final Set trackedSpecs = new HashSet();
    public androidx.work.impl.constraints.WorkConstraintsTracker controller;
}
