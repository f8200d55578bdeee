// Stand-in for Google Play services: the result of a connection attempt (statusCode 0 is success).
package common;

public class ResultData {
    public int statusCode;
}
