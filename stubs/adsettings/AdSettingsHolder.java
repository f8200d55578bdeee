// Stand-in for the Google Mobile Ads SDK: holder of the SDK's runtime settings.
package adsettings;

public class AdSettingsHolder {
}
