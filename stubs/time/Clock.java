// Stand-in for the Google Android Data Transport runtime: a clock.
package time;

public interface Clock {
}
