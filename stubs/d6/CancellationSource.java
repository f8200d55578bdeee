// Stand-in for the Play services tasks API: the source of a cancellation token (a).
package d6;

public final class CancellationSource {
    public final j_2 a = new j_2();
}
