// Stand-in for Material Components' ShapeAppearanceModel: a treatment and a size for each corner.
package shape;

import common.ChainSolver;

/**
 * This stub holds corners only; the library model also holds four edge treatments.
 */
public final class ShapeAppearanceModel {
    public final ChainSolver topLeftCorner;
    public final ChainSolver topRightCorner;
    public final ChainSolver bottomRightCorner;
    public final ChainSolver bottomLeftCorner;
    public final AbsoluteCornerSize topLeftCornerSize;
    public final AbsoluteCornerSize topRightCornerSize;
    public final AbsoluteCornerSize bottomRightCornerSize;
    public final AbsoluteCornerSize bottomLeftCornerSize;

    ShapeAppearanceModel(Builder builder) {
        topLeftCorner = builder.topLeftCorner;
        topRightCorner = builder.topRightCorner;
        bottomRightCorner = builder.bottomRightCorner;
        bottomLeftCorner = builder.bottomLeftCorner;
        topLeftCornerSize = builder.topLeftCornerSize;
        topRightCornerSize = builder.topRightCornerSize;
        bottomRightCornerSize = builder.bottomRightCornerSize;
        bottomLeftCornerSize = builder.bottomLeftCornerSize;
    }

    public Builder toBuilder() {
        Builder builder = new Builder(topLeftCorner, topLeftCornerSize);
        builder.topRightCorner = topRightCorner;
        builder.bottomRightCorner = bottomRightCorner;
        builder.bottomLeftCorner = bottomLeftCorner;
        builder.topRightCornerSize = topRightCornerSize;
        builder.bottomRightCornerSize = bottomRightCornerSize;
        builder.bottomLeftCornerSize = bottomLeftCornerSize;
        return builder;
    }

    public static final class Builder {
        public ChainSolver topLeftCorner;
        public ChainSolver topRightCorner;
        public ChainSolver bottomRightCorner;
        public ChainSolver bottomLeftCorner;
        public AbsoluteCornerSize topLeftCornerSize;
        public AbsoluteCornerSize topRightCornerSize;
        public AbsoluteCornerSize bottomRightCornerSize;
        public AbsoluteCornerSize bottomLeftCornerSize;

        /** Every corner starts with the given treatment and size. */
        public Builder(ChainSolver corner, AbsoluteCornerSize size) {
            topLeftCorner = topRightCorner = bottomRightCorner = bottomLeftCorner = corner;
            topLeftCornerSize = topRightCornerSize = bottomRightCornerSize = bottomLeftCornerSize = size;
        }

        public ShapeAppearanceModel build() {
            return new ShapeAppearanceModel(this);
        }
    }
}
