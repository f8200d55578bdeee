// Stand-in for the Google Android Data Transport runtime: event priorities.
package transport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
