/*
 * Lets a caller be told that a task has finished.
 */
package app.core;

public interface TransitionCompletion {
    void onTaskFinished();
}
