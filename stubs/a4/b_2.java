// Stand-in for the Google Android Data Transport runtime: a transport context.
package a4;

public class b_2 {
}
