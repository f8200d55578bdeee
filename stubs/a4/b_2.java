// Stand-in for the Google Android Data Transport runtime: a transport context (backend name, priority, extras).
package a4;

public class b_2 {
    public String backendName;
    public int priority;
    public byte[] extras;
}
