// Stand-in for Google Play services: a service response.
package responses;

public class Response {
}
