package p2;

/**
 * One tab of the bar's tab adapter.
 */
public class h_2 {
}
