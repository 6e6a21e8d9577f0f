package animation;

import java.util.Arrays;

/**
 * A group of connected cells whose answers meet the target under the operator. A one-cell cage
 * (NONE) just gives its digit.
 */
public class Cage {

    public static final int NONE = 0, ADD = 1, SUB = 2, MUL = 3, DIV = 4;
    private static final String SIGNS = " +\u2212\u00d7\u00f7";

    /** Cell indexes in ascending order; the first one is the top-left cell that shows the label. */
    public final int[] cells;
    public final int op;
    public final int target;

    public Cage(int[] cells, int op, int target) {
        Arrays.sort(cells);
        this.cells = cells;
        this.op = op;
        this.target = target;
    }

    /** Whether the values, given in the order of cells, meet the target. */
    public boolean meets(int[] v) {
        switch (op) {
            case ADD: {
                int sum = 0;
                for (int x : v) sum += x;
                return sum == target;
            }
            case MUL: {
                long product = 1;
                for (int x : v) product *= x;
                return product == target;
            }
            case SUB:
                return Math.abs(v[0] - v[1]) == target;
            case DIV:
                return Math.min(v[0], v[1]) * target == Math.max(v[0], v[1]);
            default:
                return v[0] == target;
        }
    }

    /** The text drawn in the first cell, e.g. "12+" or, for a one-cell cage, "5". */
    public String label() {
        return op == NONE ? String.valueOf(target) : target + SIGNS.substring(op, op + 1);
    }
}
