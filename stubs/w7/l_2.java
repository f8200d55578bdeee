// Stand-in for ML Kit face detection (bundled model internals): the background executor log records are sent on.
package w7;

import java.util.concurrent.Executor;

public enum l_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        new Thread(command).start();
    }
}
