package app.anim;

/**
 * Told when an animation ends.
 */
public abstract class AnimationListener {
    public AnimationListener(Object unused) {
    }

    public abstract void onAnimationEnd();
}
