// Stand-in for the Google Mobile Ads SDK: forwards ad events to its delegate, when one is set.
package adevents;

public class AdRequestListener {
    public Object delegate;
}
