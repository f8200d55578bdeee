/*
 * Runs each command according to mode. Mode 0 starts a new unpooled thread for every command, mode
 * 1 posts it to the main-thread handler, and mode 2 or any other value runs it at once on the
 * caller's thread.
 */
package app.core;

import app.util.MainThread;

import java.util.concurrent.Executor;

public final class ModeExecutor implements Executor {
    public final int mode;

    public ModeExecutor(int type) {
        this.mode = type;
    }

    @Override  // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        switch(this.mode) {
            case 0: {
                new Thread(command).start();
                return;
            }
            case 1: {
                MainThread.handler().post(command);
                return;
            }
            case 2: {
                command.run();
                return;
            }
            default: {
                command.run();
            }
        }
    }
}
