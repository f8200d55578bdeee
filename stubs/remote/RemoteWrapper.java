// Stand-in for the Google Mobile Ads SDK: wraps an object (the activity) for a remote call.
package remote;

public final class RemoteWrapper {
    public final Object wrapped;

    public RemoteWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }
}
