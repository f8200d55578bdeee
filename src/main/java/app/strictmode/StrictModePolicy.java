package app.strictmode;

public final class StrictModePolicy {
}
