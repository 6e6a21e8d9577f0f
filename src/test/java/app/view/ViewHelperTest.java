/*
 * Robolectric tests for ViewHelper: time formatting, picking a child by where it lies against the
 * parent's bounds, and the insets left after a pager's pages have handled them. Each test builds
 * ViewHelper through a different constructor and checks it against hand-worked numbers.
 */
package app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import bounds.BoundFlags;
import bounds.BoundsCallback;
import graphics.InsetValues;
import insets.WindowInsetsWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tds.androidx.viewpager.ViewPager;

@RunWith(RobolectricTestRunner.class)
public class ViewHelperTest {

    /**
     * The Robolectric application context is enough to build plain views and the pager.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void formatTimePadsMinutesUpToTheLimitAndNotBeyond() {
        ViewHelper helper = new ViewHelper(0);
        // 125000 ms is 125 s, that is 2 min 5 s, giving "02:05"; 10000000 ms is 10000 s, that is
        // 166 min 40 s, so minutes beyond two digits stay whole.
        assertEquals("02:05", helper.formatTime(125000));
        assertEquals("166:40", helper.formatTime(10000000));
        assertTrue(helper.isReady());
    }

    /** Parent spans 0..100; children span -50..50 (partly in), 50..100 (fully in), 150..250 (out). */
    @Test
    public void findViewWithinBoundsPrefersAFullyShownChildElseTakesTheLastPartlyShown() {
        View[] children = {new View(context), new View(context), new View(context)};
        children[0].layout(-50, 0, 50, 10);
        children[1].layout(50, 0, 100, 10);
        children[2].layout(150, 0, 250, 10);
        ViewHelper helper = new ViewHelper(new BoundsCallback() {
            public int getParentStart() { return 0; }
            public int getParentEnd() { return 100; }
            public View getChildAt(int index) { return children[index]; }
            public int getChildStart(View child) { return child.getLeft(); }
            public int getChildEnd(View child) { return child.getRight(); }
        });
        // Fully shown: the child's start is at or after the parent's start and its end at or
        // before the parent's end, so child 1 (50..100) fits.
        int fully = ((BoundFlags.GT | BoundFlags.EQ) << BoundFlags.START_START)
                | ((BoundFlags.LT | BoundFlags.EQ) << BoundFlags.END_END);
        // Partly shown: the child starts before the parent's end and ends after the parent's
        // start; child 0 (-50 < 100, 50 > 0) fits, child 2 (150 is not < 100) does not.
        int partly = (BoundFlags.LT << BoundFlags.START_END) | (BoundFlags.GT << BoundFlags.END_START);

        // walking back, the fully shown child returns at once although child 0 (partly) comes later
        assertSame(children[1], helper.findViewWithinBounds(2, -1, fully, partly));
        // With no fully flags the walk from 2 down visits 2 (out), 1 (partly) and 0 (partly), and
        // child 0, the last match met, comes back.
        assertSame(children[0], helper.findViewWithinBounds(2, -1, 0, partly));
        // Walking forward over 0, 1 and 2 gives child 1, the last partly shown child before child
        // 2, which is out.
        assertSame(children[1], helper.findViewWithinBounds(0, 3, 0, partly));
        // The range from 2 to 3 holds only child 2, which lies outside the parent, so nothing is
        // found.
        assertNull(helper.findViewWithinBounds(2, 3, fully, partly));
        // Equal start and end make an empty range, so no child is checked.
        assertNull(helper.findViewWithinBounds(1, 1, fully, partly));
    }

    @Test
    public void pagerInsetsKeepTheSmallestSideThatAnyPageLeaves() {
        ViewPager pager = new ViewPager(context);
        pager.addView(pageLeaving(0, 50, 10, 40));
        pager.addView(pageLeaving(10, 20, 10, 60));
        WindowInsets in = new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(10, 50, 10, 30)).build();

        // Incoming system bars are 10, 50, 10 and 30; the pages leave (0, 50, 10, 40) and (10, 20,
        // 10, 60).
        WindowInsetsWrapper out = new ViewHelper(pager).onApplyInsets(pager, new WindowInsetsWrapper(in));

        InsetValues system = out.impl.getSystemInsets();
        // The expected left 0 and top 20 are the smallest values the pages leave, while the bottom
        // stays at the incoming 30, below the pages' 40 and 60.
        assertEquals("0,20,10,30", system.left + "," + out.getSystemInsetTop() + "," + system.right + "," + system.bottom);
    }

    private View pageLeaving(int left, int top, int right, int bottom) {
        View page = new View(context);
        // Each page replaces only the system-bar insets of what it receives, so it passes on
        // exactly the four sides it was given.
        page.setOnApplyWindowInsetsListener((v, insets) -> new WindowInsets.Builder(insets)
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(left, top, right, bottom)).build());
        return page;
    }
}
