// Stand-in for the Google Android Data Transport runtime: the scheduler builder (configs: the schedule per priority, clock).
package builders;

import java.util.HashMap;

public final class PriorityMapBuilder {
    public Object configs = new HashMap();
    public Object clock;

    public PriorityMapBuilder(int kind) {
    }
}
