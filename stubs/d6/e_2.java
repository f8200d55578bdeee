// Stand-in for the Play services tasks API: the success listener of a task.
package d6;

public interface e_2 {
    void onSuccess(Object result);
}
