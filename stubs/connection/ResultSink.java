// Stand-in for Google Play services: told when a connection attempt fails.
package connection;

import common.ResultData;

public interface ResultSink {
    void onFailure(ResultData result);
}
