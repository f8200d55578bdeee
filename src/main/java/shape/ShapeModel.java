package shape;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;

import editphoto.ui.LayoutBindings;

/**
 * A shape: four corner treatments, four corner sizes and four edge treatments, in the order
 * top-left, top-right, bottom-right, bottom-left (edges: left, top, right, bottom).
 */
public final class ShapeModel {
    public final CornerTreatment firstCorner;
    public final CornerTreatment secondCorner;
    public final CornerTreatment thirdCorner;
    public final CornerTreatment fourthCorner;
    public final CornerSize firstCornerSize;
    public final CornerSize secondCornerSize;
    public final CornerSize thirdCornerSize;
    public final CornerSize fourthCornerSize;
    public final EdgeTreatment firstEdge;
    public final EdgeTreatment secondEdge;
    public final EdgeTreatment thirdEdge;
    public final EdgeTreatment fourthEdge;

    /**
     * Reads the parts from a kind-5 LayoutBindings, slots first to twelfth.
     */
    public ShapeModel(LayoutBindings parts) {
        this.firstCorner = (CornerTreatment) parts.first;
        this.secondCorner = (CornerTreatment) parts.second;
        this.thirdCorner = (CornerTreatment) parts.third;
        this.fourthCorner = (CornerTreatment) parts.fourth;
        this.firstCornerSize = (CornerSize) parts.fifth;
        this.secondCornerSize = (CornerSize) parts.sixth;
        this.thirdCornerSize = (CornerSize) parts.seventh;
        this.fourthCornerSize = (CornerSize) parts.eighth;
        this.firstEdge = (EdgeTreatment) parts.ninth;
        this.secondEdge = (EdgeTreatment) parts.tenth;
        this.thirdEdge = (EdgeTreatment) parts.eleventh;
        this.fourthEdge = (EdgeTreatment) parts.twelfth;
    }
}
