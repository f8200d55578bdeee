// Stand-in for ML Kit face detection (bundled model internals): a log record: the event builder and whether it is the create event (1).
package d0;

public class c_2 {
    public c_2(h2.h_2 event, int isCreate) {
    }
}
