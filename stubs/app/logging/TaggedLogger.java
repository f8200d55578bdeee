// Stand-in for Google Play services: a logger with a fixed tag; format() prefixes messages.
package app.logging;

public class TaggedLogger {
    public final Object tag;
    public final String prefix;

    public TaggedLogger(String tag) {
        this.tag = tag;
        this.prefix = "";
    }

    public String format(String message) {
        return prefix.concat(message);
    }
}
