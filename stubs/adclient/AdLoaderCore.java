// Stand-in for the Google Mobile Ads SDK: AdLoaderClient under the name MainActivity uses.
package adclient;

public class AdLoaderCore extends AdLoaderClient {
}
