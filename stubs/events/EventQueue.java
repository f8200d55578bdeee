// Stand-in for the Google Mobile Ads SDK: the player event queue; queue() adds an event for a
// code, flush() delivers the queued events.
package events;

import java.util.ArrayList;
import java.util.List;

public class EventQueue {
    public final List<Object> pending = new ArrayList<>();

    public void queue(int code, Object event) {
        pending.add(event);
    }

    public void flush() {
        pending.clear();
    }
}
