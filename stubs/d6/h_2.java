// Stand-in for the Play services tasks API: the producer side of a task (a); b() ends it with a
// result.
package d6;

public class h_2 {
    public final q_2 a = new q_2();

    public void b(Object result) {
        a.setResult(result);
    }
}
