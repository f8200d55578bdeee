/*
 * Builds a Loader, given the registry it can look other loaders up in.
 */
package app.loading;

public interface LoaderFactory {
    Loader build(LoaderRegistry registry);
}
