/*
 * Arithmetic over a binary finite field of a given size, driven by exponent and logarithm tables
 * that the constructor fills from a primitive polynomial. Addition is XOR, while multiplication
 * and inversion become table lookups with exponents taken modulo size-1. The zero and one
 * polynomials and any monomials are built over the same field instance, and several shared fields
 * are created once during static initialization.
 */
package unnamed;

public final class GaloisField
{

    public static final GaloisField GF4096;

    public static final GaloisField GF64;

    public static final GaloisField GF16;

    public static final GaloisField RS_FIELD_256 = new GaloisField(0x11d, 256, 0);

    public static final GaloisField DATA_MATRIX_FIELD = new GaloisField(0x12d, 256, 1);

    public static final GaloisField DEFAULT_FIELD;

    public static final GaloisField SMALL_FIELD_64;

    public static final GaloisField GF1024;

    public final int primitivePolynomial;

    public final int size;

    public final int generatorBase;

    public final int[] expTable;

    public final int[] logTable;

    public final GaloisPolynomial zero;

    public final GaloisPolynomial one;

    /**
     * Addition and subtraction are the same XOR here, so any value added to itself gives 0.
     */
    public static int addOrSubtract(int i, int j)
    {
        return i ^ j;
    }

    /**
     * Builds an array of i+1 entries with coefficient j at index 0, e.g. (2, 5) gives {5, 0, 0}; a
     * j of 0 returns the shared zero.
     */
    public GaloisPolynomial buildMonomial(int i, int j)
    {
        if (i < 0)
            throw new IllegalArgumentException();
        if (j == 0)
        {
            return zero;
        } else
        {
            int ai[] = new int[i + 1];
            ai[0] = j;
            return new GaloisPolynomial(this, ai);
        }
    }

    public int exp(int i)
    {
        return expTable[i];
    }

    public int getGeneratorBase()
    {
        return generatorBase;
    }

    public GaloisPolynomial getOne()
    {
        return one;
    }

    public int getSize()
    {
        return size;
    }

    public GaloisPolynomial getZero()
    {
        return zero;
    }

    /**
     * log(x) + (size-1-log(x)) wraps to exponent 0, whose entry is 1, so the product of x and its
     * inverse is 1.
     */
    public int inverse(int i)
    {
        if (i == 0)
            throw new ArithmeticException();
        else
            return expTable[(size - logTable[i]) - 1];
    }

    public int log(int i)
    {
        if (i == 0)
            throw new IllegalArgumentException();
        else
            return logTable[i];
    }

    /**
     * Zero has no logarithm, hence the early 0. In GF16, multiply(2, 2) = expTable[(1+1) % 15] =
     * expTable[2] = 4.
     */
    public int multiply(int i, int j)
    {
        if (i != 0 && j != 0)
        {
            return expTable[(logTable[i] + logTable[j]) % (size - 1)];
        } else
        {
            return 0;
        }
    }

    @Override
    public String toString()
    {
        return (new StringBuilder()).append("GF(0x").append(Integer.toHexString(primitivePolynomial)).append(',').append(size).append(')').toString();
    }

    /**
     * Runs after RS_FIELD_256 and DATA_MATRIX_FIELD are built, since static initializers run in
     * textual order, so DEFAULT_FIELD aliases an instance that already exists.
     */
    static 
    {
        GF4096 = new GaloisField(4201, 4096, 1);
        GF1024 = new GaloisField(1033, 1024, 1);
        GF64 = new GaloisField(67, 64, 1);
        GF16 = new GaloisField(19, 16, 1);
        DEFAULT_FIELD = DATA_MATRIX_FIELD;
        SMALL_FIELD_64 = GF64;
    }

    public GaloisField(int i, int j, int k)
    {
        int l = 1;
        primitivePolynomial = i;
        size = j;
        generatorBase = k;
        expTable = new int[j];
        logTable = new int[j];
        // Build the exponent and logarithm tables of the field
        int i1 = l;
        for (int j1 = 0; j1 < j; j1++)
        {
            expTable[j1] = i1;
            i1 <<= 1;
            // Reduces on overflow: in GF16 with 19, the value 8 doubles to 16, and (16 ^ 19) & 15
            // = 3.
            if (i1 >= j)
                i1 = (i1 ^ i) & j - 1;
        }

        // logTable[0] is never written; log and inverse reject 0 instead.
        for (int k1 = 0; k1 < j - 1; k1++)
            logTable[expTable[k1]] = k1;

        zero = new GaloisPolynomial(this, new int[] {
            0
        });
        one = new GaloisPolynomial(this, new int[] {
            1
        });
    }
}
