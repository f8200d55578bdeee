// Stand-in for the Google Mobile Ads SDK: the SDK's initializer.
package lifecycle;

public class AdInitializer {
}
