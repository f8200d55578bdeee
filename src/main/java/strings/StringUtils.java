package strings;

import app.tasks.SortComparator;

public final class StringUtils {
    /**
     * Orders names from their fifth character on, then by length.
     */
    public static final SortComparator comparator = new SortComparator(18);
}
