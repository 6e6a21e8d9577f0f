/*
 * Checks two glue classes against Robolectric fakes. The first test runs a DispatchRunnable over
 * IdStats and reads the rows it inserts through the shadow content resolver. The second test feeds
 * fold states to a WindowLayoutConsumer and reads back the play screen's margins. IdStats keeps
 * its resolver and counters in static fields, so the first test sets them before it calls run.
 */
package app.welnonix.glue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.window.layout.FoldingFeature;
import androidx.window.layout.WindowLayoutInfo;

import com.zalnotor.welnonix.ui.WelnoNixPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import provider.IdResolver;
import stats.IdStats;

import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RunnableKindsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void idCountersAreSentOnceAndResetAndNothingIsSentAtZero() {
        // The shadow resolver records each insert, so the test can read what was sent without a
        // real provider.
        ShadowContentResolver resolver = shadowOf(context.getContentResolver());
        // The resolver is a static field on IdStats, so it must be set before the first run.
        IdStats.resolver = new IdResolver(context);
        DispatchRunnable send = new DispatchRunnable(new IdStats(), 1);
        // Every counter is still zero at this point, so this run must record no insert at all.
        send.run();
        assertTrue(resolver.getInsertStatements().isEmpty());

        IdStats.oaidD = 2; // the one counter that the first commit's total left out
        // Two runs, but only one insert is expected, because the first run sends the counter and
        // puts it back to zero, and the second then finds nothing to send.
        send.run();
        send.run();

        assertEquals(1, resolver.getInsertStatements().size());
        ContentValues row = resolver.getInsertStatements().get(0).getBulkContentValues()[0];
        // The test expects the oaid column to be 0,0,0,2 and the vaid and aaid columns to be all
        // zeros.
        assertArrayEquals(new String[]{"0,0,0,2", "0,0,0,0", "0,0,0,0"},
                new String[]{row.getAsString("oaid"), row.getAsString("vaid"), row.getAsString("aaid")});
        assertEquals(0, IdStats.oaidD);
    }

    /** FLAT or HALF_OPENED widens the margins; any other state (null here: the library has no third) gives 30 dp. */
    @Test
    public void foldStateSetsThePlayScreenMargins() {
        // Initializes the ad SDK before the play activity is built.
        ads.AdSdkInitializer.init(context);
        WelnoNixPlayActivity activity = Robolectric.buildActivity(WelnoNixPlayActivity.class,
                new Intent(context, WelnoNixPlayActivity.class).putExtra("welnonix_difficulty_easy", 3)).setup().get();
        WindowLayoutConsumer consumer = new WindowLayoutConsumer(activity);
        // Margins are set in pixels as dp times density, rounded. For example, at density 2, 120
        // dp gives 240 px.
        float dp = activity.getResources().getDisplayMetrics().density;

        // HALF_OPENED should give the grid a 120 dp left margin and the keypad an 86 dp right
        // margin.
        consumer.accept(new WindowLayoutInfo(Collections.singletonList(fold(FoldingFeature.State.HALF_OPENED))));
        assertEquals(Math.round(120 * dp), ((ViewGroup.MarginLayoutParams) activity.grid.getLayoutParams()).leftMargin);
        assertEquals(Math.round(86 * dp), ((ViewGroup.MarginLayoutParams) activity.keypadContainer.getLayoutParams()).rightMargin);

        // A null state falls to the default branch: 30 dp on the grid's right and the keypad's
        // left.
        consumer.accept(new WindowLayoutInfo(Collections.singletonList(fold(null))));
        assertEquals(Math.round(30 * dp), ((ViewGroup.MarginLayoutParams) activity.grid.getLayoutParams()).rightMargin);
        assertEquals(Math.round(30 * dp), ((ViewGroup.MarginLayoutParams) activity.keypadContainer.getLayoutParams()).leftMargin);
    }

    /**
     * Builds a vertical, non-separating fold with zero-width bounds, so the state is the only
     * input that changes between the two calls.
     */
    private static FoldingFeature fold(FoldingFeature.State state) {
        return new FoldingFeature() {
            public Rect getBounds() { return new Rect(0, 0, 0, 100); }
            public boolean isSeparating() { return false; }
            public OcclusionType getOcclusionType() { return OcclusionType.NONE; }
            public Orientation getOrientation() { return Orientation.VERTICAL; }
            public State getState() { return state; }
        };
    }
}
