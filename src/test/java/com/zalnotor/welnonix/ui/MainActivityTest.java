/*
 * Runs MainActivity in Robolectric through its first-launch flows. These cover the policy dialog
 * and its links, the difficulty chooser, the tutorial, the menu buttons, the leave dialog and the
 * anti-addiction callback. Launch behaviour is steered by boolean preferences written through
 * AppUtils before the activity is built. Work posted after a click is run by idling the main
 * looper. The anti-addiction kit's static field entered shows whether the user is currently
 * admitted.
 */
package com.zalnotor.welnonix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import ads.AdSdkInitializer;
import app.ui.ChooseDialogItemListener;
import app.view.AppUtils;
import app.welnonix.glue.AntiAddictionCallback;
import app.welnonix.glue.PolicyLinkSpan;

import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.zalnotor.welnonix.R;
import com.zalnotor.welnonix.widget.PrivacyPolicyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void assertStarted(Class<?> expected, MainActivity main) {
        // Pops the next started intent, so each check consumes exactly one launch.
        assertEquals(expected.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static boolean entered() {
        // Reads the kit's private static field by reflection.
        return ReflectionHelpers.getStaticField(AntiAddictionUIKit.class, "entered");
    }

    @Test
    public void acceptPolicyThenChooseDifficultyOpensPlayScreen() {
        // Skips the tutorial, so that choosing a difficulty opens the play screen directly.
        AppUtils.putBoolean(app, "show_how_to_play_for_once", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy instanceof PrivacyPolicyDialog && policy.isShowing());

        Spanned text = (Spanned) ((TextView) policy.findViewById(R.id.policy_content_text)).getText();
        PolicyLinkSpan[] links = text.getSpans(0, text.length(), PolicyLinkSpan.class);
        // The first link opens the terms and the second opens the privacy policy.
        links[0].onClick(null);
        assertStarted(TermsActivity.class, main);
        links[1].onClick(null);
        assertStarted(PrivacyPolicyActivity.class, main);

        policy.findViewById(R.id.policy_agree_button).performClick();
        // Runs the work that the agree click posted, before its effects are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(policy.isShowing());
        assertFalse(AppUtils.getBoolean(app, "show_policy_dialog_for_once", true));
        // Agreeing initializes the ad SDK and enters the anti-addiction kit.
        assertTrue(AdSdkInitializer.initialized);
        assertTrue(entered());

        main.binding.newGameButton.performClick();
        ListView list = main.chooseDialog.listView;
        assertEquals(7, list.getAdapter().getCount());
        // Position 2 of the seven choices starts a new game with difficulty 5.
        list.performItemClick(null, 2, 2);
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(WelnoNixPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(5, play.getIntExtra("welnonix_difficulty_easy", 0));
        assertFalse(play.getBooleanExtra("welnonix_game_restore", true));
        // A new game is not a restore, and it gets a positive id.
        assertTrue(play.getLongExtra("welnonix_id", 0) > 0);
        assertFalse(main.chooseDialog.isShowing());
        main.binding.newGameButton.performClick();
        // Clicking position 0 through a fresh listener also closes the chooser.
        new ChooseDialogItemListener(main.chooseDialog).onItemClick(list, null, 0, 0);
        assertFalse(main.chooseDialog.isShowing());
    }

    @Test
    public void declineClosesTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.policy_decline_button).performClick();
        assertTrue(main.isFinishing());
        // Declining leaves the preference unwritten, so the default of true comes back.
        assertTrue(AppUtils.getBoolean(app, "show_policy_dialog_for_once", true));
    }

    @Test
    public void firstGameGoesThroughTheTutorialAndButtonsLeadOn() {
        AppUtils.putBoolean(app, "show_policy_dialog_for_once", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tutorial preference is at its default here, so the first game opens the tutorial
        // with the chosen difficulty.
        main.startGame(4);
        Intent tutorial = shadowOf(main).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        assertEquals(4, tutorial.getIntExtra("welnonix_difficulty_easy", 0));

        main.binding.howToPlayButton.performClick();
        // How-to-play starts an activity with a difficulty extra of 0, not without one, which
        // would give -1.
        assertEquals(0, shadowOf(main).getNextStartedActivity().getIntExtra("welnonix_difficulty_easy", -1));
        main.binding.statisticsButton.performClick();
        assertStarted(PlayHistoryStatisticsActivity.class, main);
        main.binding.settingsButton.performClick();
        assertStarted(SettingsActivity.class, main);

        main.onBackPressed();
        AlertDialog leave = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button closes the leave dialog and keeps the activity open.
        leave.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(leave.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void antiAddictionExitRestartsWithAnotherIdentifierAndVerificationAsks() {
        AppUtils.putBoolean(app, "show_policy_dialog_for_once", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets startup create and save the user identifier.
        shadowOf(Looper.getMainLooper()).idle();
        String identifier = PreferenceManager.getDefaultSharedPreferences(app).getString("key_userIdentifier", "");
        assertFalse(identifier.isEmpty());
        AntiAddictionCallback callback = new AntiAddictionCallback(main);

        // Code 1001 exits the kit and saves a new identifier with "1" appended. Entry again
        // happens only after the looper runs.
        callback.onCallback(1001, null);
        assertFalse(entered());
        assertEquals(identifier + "1",
                PreferenceManager.getDefaultSharedPreferences(app).getString("key_userIdentifier", ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(entered());

        AntiAddictionUIKit.exit();
        // After an exit, code 9002 shows a dialog, and its positive button enters the kit again.
        callback.onCallback(9002, null);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(entered());
    }
}
