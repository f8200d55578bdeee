// Stand-in for the Google Mobile Ads SDK: wraps an object (the activity) for a remote call.
package remote;

public final class RemoteWrapper {
    public RemoteWrapper(Object wrapped) {
    }
}
