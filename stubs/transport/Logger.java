// Stand-in for the Google Android Data Transport runtime: the runtime's log.
package transport;

public class Logger {
}
