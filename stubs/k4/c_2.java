// Stand-in for the Google Mobile Ads SDK: the ad listener a loader reports its failures to.
package k4;

public abstract class c_2 {
    /** A load failed; the stand-in's loads always end here with "No fill". */
    public void b(m_2 error) {
    }
}
