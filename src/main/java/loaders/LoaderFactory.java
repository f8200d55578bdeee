/*
 * Creates a ModelLoader, given a ModelRegistry that can build loaders by class.
 */
package loaders;

public interface LoaderFactory {
    ModelLoader createLoader(ModelRegistry registry);
}
