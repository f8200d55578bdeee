// Stand-in for Google Play services: an API client a remote call runs on.
package i5;

public interface i_2 {
}
