// Stand-in for the Google Android Data Transport runtime: the work scheduler; a() schedules an upload for a transport context.
package e4;

public interface d_2 {
    void a(a4.b_2 context, int attempt, boolean force);
}
