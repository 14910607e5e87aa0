/*
 * Scores a module matrix with four penalty rules (long runs, 2x2 blocks, finder-like patterns and
 * dark/light balance), each returning a weighted count. isMasked decides which cells a given mask
 * pattern 0 to 7 selects. Dark cells hold 1; the finder and balance rules treat any other value as
 * light.
 */
package o;

final class MaskPenalty {
    static int runPenalties(ModuleMatrix matrix) {
        // Horizontal and vertical runs are scored separately and summed.
        return runPenalty(matrix, true) + runPenalty(matrix, false);
    }

    // Counts 2x2 blocks of one colour.
    static int blockPenalty(ModuleMatrix matrix) {
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int count = 0;
        // Stopping one short of each edge keeps x+1 and y+1 inside the matrix. Each 2x2 window is
        // tested once, so overlapping blocks each count: a solid 3x3 area gives 4 blocks, or 12
        // points.
        for (int y = 0; y < height - 1; y++) {
            byte[] row = array[y];
            for (int x = 0; x < width - 1; x++) {
                byte value = row[x];
                if (value == row[x + 1]) {
                    byte[] nextRow = array[y + 1];
                    if (value == nextRow[x] && value == nextRow[x + 1]) {
                        count++;
                    }
                }
            }
        }
        return count * 3;
    }

    // Counts 1:1:3:1:1 patterns with four light modules on one side, in rows and columns.
    static int finderPenalty(ModuleMatrix matrix) {
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int count = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                byte[] row = array[y];
                // The 1-0-1-1-1-0-1 pattern must fit (x+6 < width) and have light cells in at
                // least one of the four positions before or after it. isWhiteRow clips that range
                // to the row, and an empty range counts as light, so a pattern touching the edge
                // passes.
                if (x + 6 < width && row[x] == 1 && row[x + 1] == 0 && row[x + 2] == 1 && row[x + 3] == 1
                        && row[x + 4] == 1 && row[x + 5] == 0 && row[x + 6] == 1
                        && (isWhiteRow(row, x - 4, x) || isWhiteRow(row, x + 7, x + 11))) {
                    count++;
                }
                if (y + 6 < height && array[y][x] == 1 && array[y + 1][x] == 0 && array[y + 2][x] == 1
                        && array[y + 3][x] == 1 && array[y + 4][x] == 1 && array[y + 5][x] == 0
                        && array[y + 6][x] == 1
                        && (isWhiteColumn(array, x, y - 4, y) || isWhiteColumn(array, x, y + 7, y + 11))) {
                    count++;
                }
            }
        }
        return count * 40;
    }

    private static boolean isWhiteRow(byte[] row, int from, int to) {
        for (int max = Math.max(from, 0); max < Math.min(to, row.length); max++) {
            if (row[max] == 1) {
                return false;
            }
        }
        return true;
    }

    private static boolean isWhiteColumn(byte[][] array, int column, int from, int to) {
        // Clipped against array.length, the row count, so windows above row 0 or below the last
        // row count as light.
        for (int max = Math.max(from, 0); max < Math.min(to, array.length); max++) {
            if (array[max][column] == 1) {
                return false;
            }
        }
        return true;
    }

    // Penalises the deviation of the dark module ratio from one half.
    static int balancePenalty(ModuleMatrix matrix) {
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int darkCells = 0;
        for (int y = 0; y < height; y++) {
            byte[] row = array[y];
            for (int x = 0; x < width; x++) {
                if (row[x] == 1) {
                    darkCells++;
                }
            }
        }
        int totalCells = matrix.getHeight() * matrix.getWidth();
        // Measures deviation from half in 5% steps, times 10: with 100 cells and 60 dark,
        // |120-100|*10/100 = 2, giving 20.
        return (Math.abs((darkCells << 1) - totalCells) * 10) / totalCells * 10;
    }

    static boolean isMasked(int masked, int x, int y) {
        int intermediate;
        // Each case yields zero for the cells it selects; for example mask 2 picks every third
        // column, x = 0, 3, 6.
        switch (masked) {
            case 0:
                intermediate = (y + x) & 1;
                break;
            case 1:
                intermediate = y & 1;
                break;
            case 2:
                intermediate = x % 3;
                break;
            case 3:
                intermediate = (y + x) % 3;
                break;
            case 4:
                intermediate = ((y / 2) + (x / 3)) & 1;
                break;
            case 5: {
                int product = y * x;
                // Mask 5 needs both parts to be zero, so the product must be even and divisible by
                // 3, for example x*y = 6 but not 4.
                intermediate = (product & 1) + product % 3;
                break;
            }
            case 6: {
                int product = y * x;
                intermediate = ((product & 1) + product % 3) & 1;
                break;
            }
            case 7:
                intermediate = ((y * x % 3) + ((y + x) & 1)) & 1;
                break;
            default:
                throw new IllegalArgumentException("Invalid mask pattern: ".concat(String.valueOf(masked)));
        }
        return intermediate == 0;
    }

    // Penalises runs of five or more same-coloured modules.
    private static int runPenalty(ModuleMatrix matrix, boolean horizontal) {
        int outerLimit = (horizontal ? matrix.getHeight() : matrix.getWidth());
        int innerLimit = (horizontal ? matrix.getWidth() : matrix.getHeight());
        byte[][] array = matrix.getArray();
        int penalty = 0;
        for (int i = 0; i < outerLimit; i++) {
            // Starting from -1 makes the first cell open a new run, assuming cells never hold -1.
            byte previous = -1;
            int runLength = 0;
            for (int j = 0; j < innerLimit; j++) {
                byte current = horizontal ? array[i][j] : array[j][i];
                if (current == previous) {
                    runLength++;
                } else {
                    if (runLength >= 5) {
                        // A run of n >= 5 scores n - 2: five cells give 3, seven give 5.
                        penalty += (runLength - 5) + 3;
                    }
                    runLength = 1;
                    previous = current;
                }
            }
            // Scores the run still open at the end of the line.
            if (runLength >= 5) {
                penalty += (runLength - 5) + 3;
            }
        }
        return penalty;
    }
}
