// Stand-in for the Google Mobile Ads SDK: the SDK's runtime singleton.
package adruntime;

import adsettings.AdSettingsHolder;

public final class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();
    public final AdSettingsHolder settingsHolder = new AdSettingsHolder();
}
