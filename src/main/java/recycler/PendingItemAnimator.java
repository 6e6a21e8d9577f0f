package recycler;

import java.util.ArrayList;

/**
 * Item animator that collects pending removals, additions, moves and changes; DispatchRunnable
 * kind 4 moves them into batches (additionsList, movesList, changesList) and runs them.
 */
public final class PendingItemAnimator extends ItemAnimatorBase {

    public final ArrayList<Object> pendingRemovals = new ArrayList<>();
    public final ArrayList<Object> pendingAdditions = new ArrayList<>();
    public final ArrayList<Object> pendingMoves = new ArrayList<>();
    public final ArrayList<Object> pendingChanges = new ArrayList<>();
    public final ArrayList<ArrayList<Object>> additionsList = new ArrayList<>();
    public final ArrayList<ArrayList<Object>> movesList = new ArrayList<>();
    public final ArrayList<ArrayList<Object>> changesList = new ArrayList<>();
}
