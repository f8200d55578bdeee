// Stand-in for ML Kit: the face detector client the editor holds, made with its options.
package loading;

import effects.LoadAction;

public class LoadHandle extends z7.c_2 {
    public LoadHandle(LoadAction options) {
    }
}
