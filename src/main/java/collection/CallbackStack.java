package collection;

import java.util.LinkedList;

import backpress.BackPressedCallback;

/**
 * Back callbacks in add order, newest last.
 */
public final class CallbackStack extends LinkedList<BackPressedCallback> {
}
