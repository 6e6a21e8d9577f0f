/*
 * Opens the onboarding tutorial with a difficulty extra and walks its pages with the next, finish
 * and skip buttons. It then checks what was started and the show_how_to_play_for_once flag. A
 * non-zero difficulty makes finishing start that game, while difficulty 0 only closes the
 * tutorial. Completing the pages clears the flag; skip leaves it set.
 */
package com.zalnotor.welnonix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.view.AppUtils;

import com.chyrta.onboarder.OnboarderFragment;
import com.zalnotor.welnonix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Passes the difficulty under the same extra key the play screen reads.
     */
    private TutorialActivity open(int difficulty) {
        Intent intent = new Intent(context, TutorialActivity.class).putExtra("welnonix_difficulty_easy", difficulty);
        return Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
    }

    /** The title of the page now shown (the resumed one). */
    private static String shownTitle(TutorialActivity activity) {
        // Page changes post work, so the looper runs before looking for the resumed fragment; null
        // means no page is resumed.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isResumed()) {
                return ((OnboarderFragment) f).titleView.getText().toString();
            }
        }
        return null;
    }

    @Test
    public void firstNewGameShowsThreePagesThenStartsTheChosenGame() {
        TutorialActivity activity = open(6);
        assertEquals(View.VISIBLE, activity.skipButton.getVisibility());
        // The pages show title 1, then 3, then 2, in that order.
        String[] titles = {context.getString(R.string.onboarding_page_title_1),
                context.getString(R.string.onboarding_page_title_3), context.getString(R.string.onboarding_page_title_2)};
        for (int page = 0; page < 3; page++) {
            assertEquals(titles[page], shownTitle(activity));
            // Only the last page shows the finish button.
            assertEquals(page == 2 ? View.VISIBLE : View.GONE, activity.finishButton.getVisibility());
            if (page < 2) {
                activity.nextButton.performClick();
            }
        }
        activity.finishButton.performClick();

        Intent game = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(WelnoNixPlayActivity.class.getName(), game.getComponent().getClassName());
        // Finishing starts a fresh game with the chosen difficulty 6, restore false and a fade-in
        // enter animation.
        assertEquals(6, game.getIntExtra("welnonix_difficulty_easy", 0));
        assertFalse(game.getBooleanExtra("welnonix_game_restore", true));
        assertEquals(android.R.anim.fade_in, Shadows.shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertTrue(activity.isFinishing());
        // Exactly one activity was started.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertFalse(AppUtils.getBoolean(context, "show_how_to_play_for_once", true));
    }

    @Test
    public void howToPlayOnlyClearsTheFlag() {
        // Difficulty 0 opens the tutorial with no game to start afterwards.
        TutorialActivity activity = open(0);
        for (int press = 0; press < 3; press++) { // the third press, on the last page, completes
            activity.nextButton.performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        // Nothing is started, yet the flag is still cleared.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertFalse(AppUtils.getBoolean(context, "show_how_to_play_for_once", true));
    }

    @Test
    public void skipClosesAndKeepsTheFlag() {
        TutorialActivity activity = open(5);
        activity.skipButton.performClick();
        assertTrue(activity.isFinishing());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        // Skip finishes without clearing the flag.
        assertTrue(AppUtils.getBoolean(context, "show_how_to_play_for_once", true));
    }
}
