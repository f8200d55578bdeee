// Stand-in for the Play services tasks API: the failure listener of a task.
package d6;

public interface d_2 {
    void onFailure(Exception exception);
}
