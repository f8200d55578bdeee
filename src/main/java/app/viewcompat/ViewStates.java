package app.viewcompat;

import java.util.WeakHashMap;

public final class ViewStates {
    public static final WeakHashMap registry = new WeakHashMap();
}
