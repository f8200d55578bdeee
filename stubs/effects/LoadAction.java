// Stand-in for ML Kit: the face detector options (landmark mode; 2 = all landmarks).
package effects;

public final class LoadAction {
    public LoadAction(int landmarkMode) {
    }
}
