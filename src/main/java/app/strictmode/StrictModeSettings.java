package app.strictmode;

public final class StrictModeSettings {
    public static final StrictModePolicy defaultPolicy = new StrictModePolicy();
}
