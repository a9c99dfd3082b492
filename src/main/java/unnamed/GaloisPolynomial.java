package unnamed;

/**
 * A polynomial over a GaloisField, its coefficients from the highest degree down; leading zeros are
 * dropped, so only the zero polynomial starts with 0.
 */
public final class GaloisPolynomial {
    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPolynomial(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int first = 0;
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        this.coefficients = first == 0 ? coefficients : java.util.Arrays.copyOfRange(coefficients, first, coefficients.length);
    }
}
