package s2;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * One finished erase stroke of the suit editor: copies of its path, the matrix it was drawn under
 * and its paint, so later changes to the live ones (the path is reset at once, the brush width
 * changes) do not alter the history that redrawAll replays.
 */
public final class StrokeRecord {
    public final Path path;
    public final Matrix matrix;
    public final Paint paint;

    public StrokeRecord(Path path, Matrix matrix, Paint paint) {
        this.path = new Path(path);
        this.matrix = new Matrix(matrix);
        this.paint = new Paint(paint);
    }
}
