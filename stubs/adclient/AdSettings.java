// Stand-in for the Google Mobile Ads SDK: the settings singleton holding the flag store.
package adclient;

public final class AdSettings {
    public static final AdSettings instance = new AdSettings();

    public final AdFlags flags = new AdFlags();
}
