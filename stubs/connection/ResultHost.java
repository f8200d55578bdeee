// Stand-in for Google Play services: a service client that asks for its service once connected.
package connection;

import java.util.Set;

public abstract class ResultHost {
    public ResultSink resultSink;

    public abstract void requestService(Object accountAccessor, Set scopes);

    public abstract Set getScopes();
}
