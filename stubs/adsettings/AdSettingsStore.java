// Stand-in for the Google Mobile Ads SDK: the settings the SDK keeps in its "admob" preferences.
package adsettings;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.nu;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Set;

public class AdSettingsStore {
    public final Object lock = new Object();
    /**
     * Nothing in this stub reads these preferences or writes through the editor, so every field
     * below keeps the initial value shown here.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public boolean useHttps;
    public boolean contentUrlOptedOut;
    public String contentUrlHashes = "";
    public boolean gadIdless;
    public boolean contentVerticalOptedOut;
    public String contentVerticalHashes = "";
    public int versionCode = -1;
    public nu appSettings = new nu("", 0);
    public long appLastBackgroundTimeMs;
    public int requestInSessionCount = -1;
    public long firstAdRequestTimeMs;
    public Set<String> neverPoolSlots = Collections.emptySet();
    public String displayCutout = "";
    public int appMeasurementNpa = -1;
    public int sdAppMeasureNpa = -1;
    public long sdAppMeasureNpaTimestamp;
    public String inspectorInfo = "";
    public boolean linkedDevice;
    public String linkedAdUnit = "";
    public String gdprApplies = "";
    public String purposeConsents = "";
    public String tcString = "";
    public int hasConsentForCookies = -1;
    public JSONObject nativeAdvancedSettings = new JSONObject();

    /** Called once every setting has been read. */
    public void onSettingsLoaded() {
    }
}
