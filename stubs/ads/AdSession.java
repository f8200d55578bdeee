// Stand-in for the Google Mobile Ads SDK: one ad-signal session (settings.key: its key, context,
// extraOption, and the reporter of setup failures).
package ads;

import android.content.Context;

public class AdSession {
    public Context context;
    public boolean extraOption;
    public final Settings settings = new Settings();
    public final Reporter reporter = new Reporter();

    public static class Settings {
        public String key;
    }

    public static class Reporter {
        public void report(int code, long elapsedMillis, Exception exception) {
        }
    }
}
