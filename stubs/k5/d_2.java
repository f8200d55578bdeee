// Stand-in for Google Play services: a service client whose calls are one-way.
package k5;

public abstract class d_2 extends i5.e_2 {
}
