/*
 * Public class that declares no fields, constructors or methods of its own.
 */
package rating;

public class RatingHelper {
}
