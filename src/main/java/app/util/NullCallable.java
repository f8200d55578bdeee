package app.util;

import java.util.concurrent.Callable;

import builders.PriorityMapBuilder;

public final class NullCallable implements Callable {
    /**
     * The class has no fields, so one shared instance serves all callers.
     */
    public static final NullCallable INSTANCE = new NullCallable();

    @Override
    public final Object call() {
        // Only touches the shared builder; the result is always null.
        PriorityMapBuilder builder = Defaults.builder;
        return null;
    }
}
