package bounds;

/**
 * Compares a child's start and end with its parent's. flags holds four groups of three bits, one
 * group per comparison (shift START_START, START_END, END_START, END_END); within a group LT, EQ
 * and GT say which outcomes are accepted, so LT | EQ means "at most". matches() holds when every
 * group that has a bit set accepts its outcome; an empty group is not checked.
 */
public final class BoundFlags {

    public static final int LT = 1, EQ = 2, GT = 4;
    /** Shifts: child start vs parent start, child start vs parent end, child end vs parent start, child end vs parent end. */
    public static final int START_START = 0, START_END = 4, END_START = 8, END_END = 12;

    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;
    public int flags;

    public boolean matches() {
        return holds(START_START, childStart, parentStart) && holds(START_END, childStart, parentEnd)
                && holds(END_START, childEnd, parentStart) && holds(END_END, childEnd, parentEnd);
    }

    private boolean holds(int shift, int child, int parent) {
        int asked = (flags >> shift) & 7;
        int outcome = child < parent ? LT : child == parent ? EQ : GT;
        return asked == 0 || (asked & outcome) != 0;
    }
}
