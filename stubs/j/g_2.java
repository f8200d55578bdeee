// Stand-in for ML Kit face detection (bundled model internals): sends one log record; the stand-in has no log transport, so it drops it.
package j;

public class g_2 implements Runnable {
    public g_2(Object logger, Object record, Object event, String appId, int kind, int flags) {
    }

    @Override
    public void run() {
    }
}
