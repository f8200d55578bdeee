/*
 * Returns a ModelLoader for a given pair of model class and data class.
 */
package loaders;

public interface ModelRegistry {
    ModelLoader build(Class modelClass, Class dataClass);
}
