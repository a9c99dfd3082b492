/*
 * Builds and applies 3x3 homographies. squareToQuad maps the unit-square corners (0,0), (1,0),
 * (1,1), (0,1) onto four given points, quadToSquare undoes that through the adjugate, and
 * fromQuadrilaterals chains them so one quad lands on another. transformPoints then rewrites
 * interleaved x,y pairs in place, dividing by the third row.
 */
package unnamed;

/**
 * 3x3 perspective transform between quadrilaterals.
 */
public final class PerspectiveTransform{

    /**
     * Fields are named mRC: row 0 yields x, row 1 yields y and row 2 the divisor; columns multiply
     * x, y and the constant 1.
     */
    public final float m00;

    public final float m10;

    public final float m20;

    public final float m01;

    public final float m11;

    public final float m21;

    public final float m02;

    public final float m12;

    public final float m22;

    /**
     * Arguments come in row-major order (m00, m01, m02, m10, ...), so each aIJ parameter lands in
     * field m(J-1)(I-1).
     */
    public PerspectiveTransform(
                        final float a11,
                        final float a21,
                        final float a31,
                        final float a12,
                        final float a22,
                        final float a32,
                        final float a13,
                        final float a23,
                        final float a33) {
        this.m00 = a11;
        this.m10 = a12;
        this.m20 = a13;
        this.m01 = a21;
        this.m11 = a22;
        this.m21 = a23;
        this.m02 = a31;
        this.m12 = a32;
        this.m22 = a33;
    }

    public static PerspectiveTransform fromQuadrilaterals(
                        final float x0,
                        final float y0,
                        final float x1,
                        final float y1,
                        final float x2,
                        final float y2,
                        final float x3,
                        final float y3,
                        final float x0p,
                        final float y0p,
                        final float x1p,
                        final float y1p,
                        final float x2p,
                        final float y2p,
                        final float x3p,
                        final float y3p) {
        // multiply applies its argument first, so points go from the source quad to the square,
        // then from the square to the destination.
        return squareToQuad(x0p, y0p, x1p, y1p, x2p, y2p, x3p, y3p)
                .multiply(quadToSquare(x0, y0, x1, y1, x2, y2, x3, y3));
    }

    public static PerspectiveTransform squareToQuad(
                        final float x0,
                        final float y0,
                        final float x1,
                        final float y1,
                        final float x2,
                        final float y2,
                        final float x3,
                        final float y3) {
        final float dx3 = x0 - x1 + x2 - x3;
        final float dy3 = y0 - y1 + y2 - y3;
        // A parallelogram (x0+x2 = x1+x3, and the same for y) makes the map affine with a bottom
        // row of 0, 0, 1. E.g. the square (0,0),(2,0),(2,2),(0,2) gives x' = 2u, y' = 2v.
        if (dx3 == 0.0f && dy3 == 0.0f) {
            return new PerspectiveTransform(x1 - x0, x2 - x1, x0, y1 - y0, y2 - y1, y0, 0.0f, 0.0f, 1.0f);
        } else {
            final float dx1 = x1 - x2;
            final float dx2 = x3 - x2;
            final float dy1 = y1 - y2;
            final float dy2 = y3 - y2;
            // This is zero when the edges from corner 2 to corners 1 and 3 are collinear, a
            // degenerate quad; float division then yields infinities or NaN.
            final float denominator = dx1 * dy2 - dx2 * dy1;
            final float a13 = (dx3 * dy2 - dx2 * dy3) / denominator;
            final float a23 = (dx1 * dy3 - dx3 * dy1) / denominator;
            return new PerspectiveTransform(x1 - x0 + a13 * x1,
                    x3 - x0 + a23 * x3,
                    x0,
                    y1 - y0 + a13 * y1,
                    y3 - y0 + a23 * y3,
                    y0,
                    a13,
                    a23,
                    1.0f);
        }
    }

    /**
     * Output is divided by the third row, so the determinant factor the adjugate carries cancels
     * and no division by it is needed.
     */
    public static PerspectiveTransform quadToSquare(
                        final float x0,
                        final float y0,
                        final float x1,
                        final float y1,
                        final float x2,
                        final float y2,
                        final float x3,
                        final float y3) {
        // Here, the adjoint serves as the inverse:
        return squareToQuad(x0, y0, x1, y1, x2, y2, x3, y3).adjugate();
    }

    /**
     * Transposed cofactor matrix, equal to the determinant times the inverse.
     */
    public PerspectiveTransform adjugate() {
        return new PerspectiveTransform(this.m11 * this.m22 - this.m21 * this.m12,
                this.m21 * this.m02 - this.m01 * this.m22,
                this.m01 * this.m12 - this.m11 * this.m02,
                this.m20 * this.m12 - this.m10 * this.m22,
                this.m00 * this.m22 - this.m20 * this.m02,
                this.m10 * this.m02 - this.m00 * this.m12,
                this.m10 * this.m21 - this.m20 * this.m11,
                this.m20 * this.m01 - this.m00 * this.m21,
                this.m00 * this.m11 - this.m10 * this.m01);
    }

    /**
     * Standard product this × other: transforming by the result equals transforming by other and
     * then by this.
     */
    public PerspectiveTransform multiply(final PerspectiveTransform other) {
        return new PerspectiveTransform(
                m00 * other.m00 + m01 * other.m10 + m02 * other.m20,
                m00 * other.m01 + m01 * other.m11 + m02 * other.m21,
                m00 * other.m02 + m01 * other.m12 + m02 * other.m22,
                m10 * other.m00 + m11 * other.m10 + m12 * other.m20,
                m10 * other.m01 + m11 * other.m11 + m12 * other.m21,
                m10 * other.m02 + m11 * other.m12 + m12 * other.m22,
                m20 * other.m00 + m21 * other.m10 + m22 * other.m20,
                m20 * other.m01 + m21 * other.m11 + m22 * other.m21,
                m20 * other.m02 + m21 * other.m12 + m22 * other.m22);
    }

    public void transformPoints(final float[] points) {
        final float a11 = this.m00;
        final float a12 = this.m10;
        final float a13 = this.m20;
        final float a21 = this.m01;
        final float a22 = this.m11;
        final float a23 = this.m21;
        final float a31 = this.m02;
        final float a32 = this.m12;
        final float a33 = this.m22;
        // Stopping at length-1 skips a trailing odd element, and an empty or one-element array is
        // left unchanged. With the 2x square above, (0.5, 0.5) becomes (1, 1).
        final int max = points.length - 1;
        for (int i = 0; i < max; i += 2) {
            final float x = points[i];
            final float y = points[i + 1];
            // A zero divisor produces infinite or NaN coordinates rather than an exception.
            final float denominator = a13 * x + a23 * y + a33;
            points[i] = (a11 * x + a21 * y + a31) / denominator;
            points[i + 1] = (a12 * x + a22 * y + a32) / denominator;
        }
    }
}
