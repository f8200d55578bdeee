package androidx.appcompat.widget;

/**
 * Position callbacks: a(int) a selected position, j(int) a scroll state, p(int, float) a scroll
 * offset.
 */
public interface PositionListener {
    void a(int value);

    void j(int value);

    void p(int position, float offset);
}
