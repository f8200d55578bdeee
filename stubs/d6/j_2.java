// Stand-in for the Play services tasks API: a cancellation token; a task started with a
// cancelled token fails without running.
package d6;

public class j_2 {
    public volatile boolean cancelled;

    public boolean isCancellationRequested() {
        return cancelled;
    }
}
