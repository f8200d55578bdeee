// Stand-in for the Google Mobile Ads SDK: the outcome of one ad load.
package app.ads;

public class AdLoadResult {
}
