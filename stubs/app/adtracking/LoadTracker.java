// Stand-in for the Google Mobile Ads SDK: times ad loads and reports them.
package app.adtracking;

public class LoadTracker {
    public final Reporter reporter = new Reporter();

    public static class Reporter {
        public void reportSuccess(int format, long elapsedMillis) {
        }

        public void reportFailure(int format, long elapsedMillis, Object error, Object extra, String message) {
        }
    }
}
