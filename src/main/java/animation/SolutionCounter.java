package animation;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts the solutions of a cage puzzle up to limit: a depth-first search that places a whole cage
 * at a time, always the cage with the fewest digit tuples that still fit its rows and columns.
 */
public class SolutionCounter {

    /** False when the cages do not cover every cell of the grid exactly once. */
    public boolean isValid = true;
    public int limit = 2;
    public int count;
    /** The cages to place; search(items.size()) counts from an empty grid. */
    public final List<Cage> items = new ArrayList<>();

    private final int n;
    private final int[] rows, cols;
    private int[][][] tuples;
    private boolean[] placed;

    public SolutionCounter(ArrayList cages, int size) {
        n = size;
        rows = new int[n];
        cols = new int[n];
        boolean[] seen = new boolean[n * n];
        int covered = 0;
        for (Object o : cages) {
            Cage cage = (Cage) o;
            for (int c : cage.cells) {
                if (c < 0 || c >= n * n || seen[c]) {
                    isValid = false;
                } else {
                    seen[c] = true;
                    covered++;
                }
            }
            items.add(cage);
        }
        isValid &= covered == n * n;
        if (!isValid) {
            return;
        }
        tuples = new int[items.size()][][];
        for (int i = 0; i < tuples.length; i++) {
            tuples[i] = fitting(items.get(i));
        }
        placed = new boolean[items.size()];
    }

    /** Every digit tuple that meets the cage's target with no digit twice in a row or column. */
    private int[][] fitting(Cage cage) {
        int[] cells = cage.cells;
        int k = cells.length;
        ArrayList<int[]> out = new ArrayList<>();
        int[] v = new int[k];
        java.util.Arrays.fill(v, 1);
        while (true) {
            if (distinctInLines(cells, v) && cage.meets(v)) {
                out.add(v.clone());
            }
            int i = 0;
            while (i < k && ++v[i] > n) {
                v[i++] = 1;
            }
            if (i == k) {
                return out.toArray(new int[0][]);
            }
        }
    }

    private boolean distinctInLines(int[] cells, int[] v) {
        for (int a = 0; a < cells.length; a++) {
            for (int b = a + 1; b < cells.length; b++) {
                if (v[a] == v[b] && (cells[a] / n == cells[b] / n || cells[a] % n == cells[b] % n)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Counts the solutions with `left` cages still to place, stopping once count reaches limit. */
    public void search(int left) {
        if (left == 0) {
            count++;
            return;
        }
        int best = -1, bestFits = Integer.MAX_VALUE;
        for (int i = 0; i < placed.length; i++) {
            if (placed[i]) continue;
            int fits = 0;
            for (int[] t : tuples[i]) {
                if (fits(i, t) && ++fits >= bestFits) break;
            }
            if (fits < bestFits) {
                if (fits == 0) return;
                best = i;
                bestFits = fits;
            }
        }
        placed[best] = true;
        for (int[] t : tuples[best]) {
            if (!fits(best, t)) continue;
            put(best, t);
            search(left - 1);
            put(best, t);
            if (count >= limit) break;
        }
        placed[best] = false;
    }

    private boolean fits(int item, int[] t) {
        int[] cells = items.get(item).cells;
        for (int k = 0; k < t.length; k++) {
            if (((rows[cells[k] / n] | cols[cells[k] % n]) & (1 << t[k])) != 0) return false;
        }
        return true;
    }

    /** Places the tuple's digits, or takes them back when they are placed (the bits toggle). */
    private void put(int item, int[] t) {
        int[] cells = items.get(item).cells;
        for (int k = 0; k < t.length; k++) {
            rows[cells[k] / n] ^= 1 << t[k];
            cols[cells[k] % n] ^= 1 << t[k];
        }
    }
}
