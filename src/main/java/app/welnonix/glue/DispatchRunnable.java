/*
 * Runs one of several small deferred actions, chosen by kind and applied to a target whose type
 * the chosen case expects. Kind 0 hides the play screen's overlay and refreshes its buttons and
 * grid. Kind 1 inserts the identifier counters into a content provider and then clears them. Kind
 * 2 sets a scroll helper's position to 0, kind 3 sets an onboarding title's gravity, and kind 4
 * moves a recycler's pending animations into batches. Any other kind sets a view pager's scroll
 * state to 0. Kind 1 works on static IdStats counters rather than on fields of its target.
 */
package app.welnonix.glue;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chyrta.onboarder.OnboarderFragment;
import com.zalnotor.welnonix.ui.WelnoNixPlayActivity;

import java.util.ArrayList;
import java.util.Iterator;

import provider.IdResolver;
import recycler.ItemAnimatorBase;
import recycler.PendingItemAnimator;
import scroll.ScrollHelper;
import stats.IdStats;
import tds.androidx.recyclerview.widget.RecyclerView;
import tds.androidx.viewpager.ViewPager;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the case in run; the target must be an instance of the type that case casts it to,
     * or run throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    /**
     * The constructor takes the target first and the kind second, the reverse of the field order.
     */
    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case ends with break, so only the matching case runs and the order of the cases
        // does not matter; kinds other than 0 to 4 go to default.
        switch (this.kind) {
            case 1: {
                // Pushes the collected identifier counters to the statistics provider, then resets them
                IdStats stats = (IdStats) this.target;
                // The twelve counters are summed only to tell whether anything was recorded. For
                // example, with oaidA = 2 and every other counter 0, the total is 2, so one row is
                // inserted and all twelve are reset; with a total of 0 nothing is inserted or
                // reset.
                int total =
                        IdStats.oaidA + IdStats.oaidB + IdStats.oaidC + IdStats.oaidD
                                + IdStats.vaidA + IdStats.vaidB + IdStats.vaidC + IdStats.vaidD
                                + IdStats.aaidA + IdStats.aaidB + IdStats.aaidC + IdStats.aaidD;
                if (total > 0) {
                    // A single row carries three columns, each built by IdStats.buildId from its
                    // group of four counters.
                    ContentValues[] values = new ContentValues[]{new ContentValues()};
                    values[0].put("oaid", IdStats.buildId(stats, IdStats.oaidA, IdStats.oaidB, IdStats.oaidC, IdStats.oaidD));
                    values[0].put("vaid", IdStats.buildId(stats, IdStats.vaidA, IdStats.vaidB, IdStats.vaidC, IdStats.vaidD));
                    values[0].put("aaid", IdStats.buildId(stats, IdStats.aaidA, IdStats.aaidB, IdStats.aaidC, IdStats.aaidD));

                    IdResolver resolver = IdStats.resolver;
                    Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo");
                    if (uri != null) {
                        try {
                            Context ctx = resolver.context;
                            // The ContentResolver comes from the resolver's context; the number of
                            // inserted rows is logged, and any exception is logged as an error
                            // instead of propagating.
                            int bulkInsert = ctx.getContentResolver().bulkInsert(uri, values);
                            Log.d("VMS_SDK_DB", "insert:" + bulkInsert);
                        } catch (Exception ignored) {
                            Log.e("VMS_SDK_DB", "return insert is error");
                        }
                    }
                    // The counters are reset after the insert attempt whether or not it succeeded,
                    // so the next run starts counting from zero.
                    IdStats.oaidA = IdStats.oaidB = IdStats.oaidC = IdStats.oaidD = 0;
                    IdStats.vaidA = IdStats.vaidB = IdStats.vaidC = IdStats.vaidD = 0;
                    IdStats.aaidA = IdStats.aaidB = IdStats.aaidC = IdStats.aaidD = 0;
                }
                break;
            }
            case 0: {
                WelnoNixPlayActivity welnonixActivity = (WelnoNixPlayActivity) this.target;
                // The target must be the play activity; the number buttons are refreshed for the
                // grid's current size before the grid is invalidated, which only schedules a
                // redraw.
                welnonixActivity.binding.overlay.setVisibility(View.GONE);
                welnonixActivity.updateNumberButtons(welnonixActivity.grid.gridSize);
                welnonixActivity.grid.invalidate();
                break;
            }
            default:
                ((ViewPager) this.target).setScrollState(0);
                break;
            case 4: {
                // Runs the item animator's pending animations
                RecyclerView recycler = (RecyclerView) this.target;
                // If the recycler has no item animator, this case does nothing.
                ItemAnimatorBase animator = recycler.mItemAnimator;
                if (animator != null) {
                    PendingItemAnimator pendAnim = (PendingItemAnimator) animator;
                    // All four emptiness flags are captured before any pending list is cleared, so
                    // the later branches still know which kinds of change were pending at the
                    // start.
                    boolean removeNew = !pendAnim.pendingRemovals.isEmpty();
                    boolean addNew = !pendAnim.pendingAdditions.isEmpty();
                    boolean moveNew = !pendAnim.pendingMoves.isEmpty();
                    boolean changeNew = !pendAnim.pendingChanges.isEmpty();
                    if (removeNew || addNew || changeNew || moveNew) {
                        Iterator iterator = pendAnim.pendingRemovals.iterator();
                        if (iterator.hasNext()) {
                            com.bytedance.sdk.component.adexpress.dynamic.interact.a_2.t(iterator.next());
                            throw null;
                        }
                        pendAnim.pendingRemovals.clear();
                        if (addNew) {
                            // Pending additions are copied into a new batch, which is appended to
                            // additionsList before the pending list is cleared; once the batch is
                            // emptied it is removed from that list again.
                            ArrayList addMoveChangeItems = new ArrayList();
                            addMoveChangeItems.addAll(pendAnim.pendingAdditions);

                            ArrayList arrayList = pendAnim.additionsList;
                            arrayList.add(addMoveChangeItems);
                            pendAnim.pendingAdditions.clear();
                            if (removeNew) {
                                com.bytedance.sdk.component.adexpress.dynamic.interact.a_2.t(addMoveChangeItems.get(0));
                                throw null;
                            }
                            Iterator iterator1 = addMoveChangeItems.iterator();
                            if (iterator1.hasNext()) {
                                com.bytedance.sdk.component.adexpress.dynamic.interact.a_2.t(iterator1.next());
                                throw null;
                            }
                            addMoveChangeItems.clear();
                            arrayList.remove(addMoveChangeItems);
                        }
                        if (moveNew) {
                            // Pending moves are batched into movesList in the same way as
                            // additions.
                            ArrayList addMoveChangeItems = new ArrayList();
                            addMoveChangeItems.addAll(pendAnim.pendingMoves);

                            ArrayList arrayList = pendAnim.movesList;
                            arrayList.add(addMoveChangeItems);
                            pendAnim.pendingMoves.clear();
                            if (removeNew) {
                                com.bytedance.sdk.component.adexpress.dynamic.interact.a_2.t(addMoveChangeItems.get(0));
                                throw null;
                            }
                            Iterator iterator1 = addMoveChangeItems.iterator();
                            if (iterator1.hasNext()) {
                                com.bytedance.sdk.component.adexpress.dynamic.interact.a_2.t(iterator1.next());
                                throw null;
                            }
                            addMoveChangeItems.clear();
                            arrayList.remove(addMoveChangeItems);
                        }
                        if (changeNew) {
                            // Pending changes are batched into changesList in the same way.
                            ArrayList addMoveChangeItems = new ArrayList();
                            addMoveChangeItems.addAll(pendAnim.pendingChanges);

                            ArrayList arrayList = pendAnim.changesList;
                            arrayList.add(addMoveChangeItems);
                            pendAnim.pendingChanges.clear();
                            if (removeNew || addNew || moveNew) {
                                Math.max(addNew ? pendAnim.addDuration : 0L, moveNew ? pendAnim.moveDuration : 0L);
                                com.bytedance.sdk.component.adexpress.dynamic.interact.a_2.t(addMoveChangeItems.get(0));
                                throw null;
                            }
                            Iterator iterator1 = addMoveChangeItems.iterator();
                            if (iterator1.hasNext()) {
                                com.bytedance.sdk.component.adexpress.dynamic.interact.a_2.t(iterator1.next());
                                throw null;
                            }
                            addMoveChangeItems.clear();
                            arrayList.remove(addMoveChangeItems);
                        }
                    }
                }
                break;
            }
            case 2:
                ScrollHelper scrollHelper = (ScrollHelper) this.target;
                scrollHelper.setCurrentPosition(0);
                break;
            case 3: {
                OnboarderFragment fragment = (OnboarderFragment) this.target;
                TextView title;
                int gravity;
                // When titleAlwaysCentered is set, the title is always centred. Otherwise it is
                // centred for one line and start-aligned once it wraps. A line count of 0, as
                // before layout, also gives centre.
                if (fragment.titleAlwaysCentered) {
                    title = fragment.titleView;
                    gravity = Gravity.CENTER;
                } else {
                    title = fragment.titleView;
                    gravity = title.getLineCount() > 1 ? Gravity.START : Gravity.CENTER;
                }
                title.setGravity(gravity);
                break;
            }
        }
    }
}
