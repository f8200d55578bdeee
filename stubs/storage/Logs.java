// Stand-in for the Google Android Data Transport runtime: the event store's log.
package storage;

import transport.Logger;

public final class Logs {
    public static final Logger logger = new Logger();
}
