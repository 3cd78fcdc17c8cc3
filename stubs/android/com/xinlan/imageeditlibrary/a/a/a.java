/* Stand-in for the image-edit library (not served by any registry). */
package com.xinlan.imageeditlibrary.a.a;

/** A 3x3 matrix, row-major as android.graphics.Matrix gives its values. */
public class a {
    private final float[] v;

    public a(float[] values) {
        v = values.clone();
    }

    /** The inverse, or null when the matrix is singular. */
    public a c() {
        double det = v[0] * (v[4] * v[8] - v[5] * v[7]) - v[1] * (v[3] * v[8] - v[5] * v[6])
                + v[2] * (v[3] * v[7] - v[4] * v[6]);
        if (Math.abs(det) < 1e-12) {
            return null;
        }
        float[] r = new float[9];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                // the cofactor of (col, row), over the determinant
                int r1 = (col + 1) % 3, r2 = (col + 2) % 3, c1 = (row + 1) % 3, c2 = (row + 2) % 3;
                r[row * 3 + col] = (float) ((v[r1 * 3 + c1] * v[r2 * 3 + c2] - v[r1 * 3 + c2] * v[r2 * 3 + c1]) / det);
            }
        }
        return new a(r);
    }

    public float[] b() {
        return v.clone();
    }
}
