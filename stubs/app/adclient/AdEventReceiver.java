// Stand-in for the Google Mobile Ads SDK: a listener told an ad event code.
package app.adclient;

public interface AdEventReceiver {
    void onEvent(int code);
}
