/*
 * Click handler for the buttons on the puzzle win and fail dialogs; the action code fixed at
 * construction picks the branch. Actions 1 and 0 expect a FailPuzzleDialog whose callback is an
 * ActivityHolder. Any other value expects a WinPuzzleDialog whose callback target is the play
 * activity, and a wrong pairing fails with ClassCastException. Each branch first dismisses the
 * dialog that the activity holds. It then either shows a loaded ad or starts a new game at the
 * activity's current difficulty.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zalnotor.welnonix.ui.WelnoNixPlayActivity;
import com.zalnotor.welnonix.widget.FailPuzzleDialog;
import com.zalnotor.welnonix.widget.WinPuzzleDialog;

import app.welnonix.glue.ActivityHolder;

public final class DialogButtonListener implements View.OnClickListener {

    public final int action;
    public final Dialog dialog;

    public DialogButtonListener(Dialog dialog, int action){
        super();
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action){
            case 1: {
                WelnoNixPlayActivity activity = ((ActivityHolder)((FailPuzzleDialog)this.dialog).callback).activity;
                activity.failDialog.dismiss();
                TTRewardVideoAd rewardVideoAd = activity.rewardAd;
                // The ad shows only if it exists, is ready and rewardUnavailable is false. The
                // reference is then cleared, so the same ad is never shown twice. If it is
                // skipped, only the dismiss happens.
                if (rewardVideoAd != null && activity.rewardReady && !activity.rewardUnavailable) {
                    activity.tipsUsedFlag = 1;
                    rewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    activity.rewardAd = null;
                }
                return;
            }
            case 0: {
                WelnoNixPlayActivity activity = ((ActivityHolder)((FailPuzzleDialog)this.dialog).callback).activity;
                activity.failDialog.dismiss();
                // The new game reuses the activity's current difficulty rather than a fixed level.
                activity.startNewGame(activity.difficulty);
                return;
            }
            default: {
                WinPuzzleDialog winDialog = (WinPuzzleDialog) this.dialog;
                WelnoNixPlayActivity activity = (WelnoNixPlayActivity)winDialog.callback.target;
                activity.winDialog.dismiss();
                TTFullScreenVideoAd fullScreenVideoAd = activity.fullScreenAd;
                // If the full-screen ad is missing or not yet loaded, a new game starts at once.
                // Otherwise the ad is shown and the reference is cleared so it is used only once,
                // and no new game is started here.
                if (fullScreenVideoAd != null && activity.fullScreenLoaded) {
                    fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    activity.fullScreenAd = null;
                } else {
                    activity.startNewGame(activity.difficulty);
                }
            }
        }
    }
}
