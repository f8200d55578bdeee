// Stand-in for the Google Mobile Ads SDK: the request configuration (child-directed and
// under-age tags, -1 = unset).
package ads;

public class RequestConfiguration {
    public int tagForChildDirectedTreatment = -1;
    public int tagForUnderAgeOfConsent = -1;
}
