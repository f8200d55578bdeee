package app.fragment;

/**
 * One pending fragment state change.
 */
public class Operation {
}
