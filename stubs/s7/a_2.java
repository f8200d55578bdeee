// Stand-in for ML Kit: the exception a failed detection reports (message and error code).
package s7;

public class a_2 extends Exception {
    public a_2(String message, int code) {
        super(message);
    }
}
