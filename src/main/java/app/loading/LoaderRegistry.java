/*
 * Finds the Loader for one pairing of model class and data class.
 */
package app.loading;

public interface LoaderRegistry {
    Loader loaderFor(Class modelClass, Class dataClass);
}
