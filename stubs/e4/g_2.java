// Stand-in for the Google Android Data Transport runtime: the upload initializer (b: the event store, c: the work scheduler).
package e4;

public class g_2 {
    public Object b;
    public Object c;
}
