/*
 * Builds a square matrix over a finite field whose size is the degree of the given modulus
 * polynomial, and inverts it when the object is constructed. Row i of the matrix is x^(2i) taken
 * modulo the modulus. initRows must run before invert, because invert reads initialRows. invert
 * works on separate FieldPolynomial objects built from those rows and stores the result for
 * getInverse. A singular matrix makes the constructor throw ArithmeticException.
 */
package core;

public class MatrixInverter {
    private FiniteField field;
    protected FieldPolynomial[] initialRows;
    protected FieldPolynomial[] inverse;
    private FieldPolynomial matrix;

    public MatrixInverter(FiniteField fare, FieldPolynomial profile) {
        this.field = fare;
        this.matrix = profile;
        initRows();
        invert();
    }

    // row i holds x^(2i), reduced modulo the polynomial once the degree gets too high
    private void initRows() {
        // The degree of the modulus sets both the number of rows and the number of coefficient
        // columns.
        int size = this.matrix.getDegree();
        this.initialRows = new FieldPolynomial[size];
        // For the first half of the rows the exponent is at most size-2, which is below the
        // modulus degree, so no reduction is applied. For example, with size 5 rows 0 and 1 hold
        // x^0 and x^2 directly, while rows 2 to 4 (x^4, x^6, x^8) go through mod.
        int half = size >> 1;
        for (int row = 0; row < half; row++) {
            int exponent = row << 1;
            int[] coefficients = new int[exponent + 1];
            coefficients[exponent] = 1;
            this.initialRows[row] = new FieldPolynomial(this.field, coefficients);
        }
        for (int row = half; row < size; row++) {
            int exponent = row << 1;
            int[] coefficients = new int[exponent + 1];
            coefficients[exponent] = 1;
            this.initialRows[row] = new FieldPolynomial(this.field, coefficients).mod(this.matrix);
        }
    }

    private static void swapRows(FieldPolynomial[] rows, int first, int second) {
        FieldPolynomial tmp = rows[first];
        rows[first] = rows[second];
        rows[second] = tmp;
    }

    // Gauss-Jordan elimination over the field, starting from the identity
    private void invert() {
        boolean found;
        int size = this.matrix.getDegree();
        // Elimination alters these row objects in place, so it runs on new objects built from
        // initialRows and leaves initialRows as it was.
        FieldPolynomial[] rows = new FieldPolynomial[size];
        for (int row = size - 1; row >= 0; row--) {
            rows[row] = new FieldPolynomial(this.initialRows[row]);
        }
        this.inverse = new FieldPolynomial[size];
        for (int row = size - 1; row >= 0; row--) {
            this.inverse[row] = new FieldPolynomial(this.field, row);
        }
        int col = 0;
        while (col < size) {
            // A zero pivot is replaced by the first row below it with a nonzero entry in this
            // column. The same swap is made in inverse so the two matrices stay in step. If no
            // such row exists the matrix is singular.
            if (rows[col].getCoefficient(col) == 0) {
                found = false;
                int candidate = col + 1;
                while (true) {
                    if (candidate >= size) {
                        break;
                    } else if (rows[candidate].getCoefficient(col) != 0) {
                        swapRows(rows, col, candidate);
                        swapRows(this.inverse, col, candidate);
                        found = true;
                        break;
                    } else {
                        candidate++;
                    }
                }
                if (!found) {
                    throw new ArithmeticException("Squaring matrix is not invertible.");
                }
            }
            // The pivot is scaled to 1 by multiplying both the pivot row and its inverse row by
            // the field inverse of the pivot.
            int coefficient = rows[col].getCoefficient(col);
            int pivotInverse = this.field.inverse(coefficient);
            rows[col].multiplyInPlace(pivotInverse);
            this.inverse[col].multiplyInPlace(pivotInverse);
            // Every other row with a nonzero entry in this column is combined with the pivot row.
            // The same operation is applied to inverse, so after the last column inverse holds the
            // accumulated row operations.
            for (int row = 0; row < size; row++) {
                // The condition assigns each row's entry in this column to coefficient. Rows with
                // a zero entry, and the pivot row itself, are skipped.
                if (!(row == col || (coefficient = rows[row].getCoefficient(col)) == 0)) {
                    rows[row].addInPlace(rows[col].multiply(coefficient));
                    this.inverse[row].addInPlace(this.inverse[col].multiply(coefficient));
                }
            }
            col++;
        }
    }

    /**
     * Returns the internal array itself, so changes made by a caller affect this object.
     */
    public FieldPolynomial[] getInverse() {
        return this.inverse;
    }
}
