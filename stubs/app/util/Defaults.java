// Stand-in for the Google Android Data Transport runtime: the default scheduler builder.
package app.util;

import builders.PriorityMapBuilder;

public final class Defaults {
    public static final PriorityMapBuilder builder = new PriorityMapBuilder(4);
}
