// Stand-in for the Google Android Data Transport runtime: the conditions an upload can wait for.
package scheduler;

public enum Constraint {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}
