/*
 * Reacts to anti-addiction UI results for the main activity, acting on three result codes. Code
 * 500 lets the player into the game. Code 1001 exits the anti-addiction flow, rewrites the stored
 * user identifier and starts the flow again. Code 9002 shows a real-name verification dialog that
 * offers to continue or to quit.
 */
package app.welnonix.glue;

import sql.SqlUtils;

import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.zalnotor.welnonix.ui.MainActivity;
import com.tapsdk.antiaddictionui.AntiAddictionUICallback;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;

import java.util.Map;

public final class AntiAddictionCallback
  implements com.codemybrainsout.ratingdialog.d, com.codemybrainsout.ratingdialog.c, AntiAddictionUICallback
{

  public final MainActivity activity;

  public AntiAddictionCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
	public void onCallback(final int code, Map other) {
		MainActivity activity = AntiAddictionCallback.this.activity;
		// Only codes 500, 1001 and 9002 are handled; any other code does nothing.
		if (code == 500) {
			AntiAddictionUIKit.enterGame();
		} else if (code == 1001) {
			AntiAddictionUIKit.exit();
			// A missing key reads as an empty string, so the append always gets a non-null
			// starting value.
			String userIdentifier = PreferenceManager.getDefaultSharedPreferences(activity)
					.getString("key_userIdentifier", "");
			userIdentifier = SqlUtils.append(userIdentifier, "1");
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
			editor.putString("key_userIdentifier", userIdentifier);
			// apply updates the in-memory preferences at once, so initAntiAddiction below already
			// sees the new identifier even though the disk write is asynchronous.
			editor.apply();
			activity.initAntiAddiction();
		} else if (code == 9002) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("游戏需要实名认证才可以继续玩！");
			builder.setMessage("游戏需要实名认证才可以继续玩，退出游戏还是继续实名认证？");
			// The positive button gets a ResetConfirmListener bound to this activity, and the
			// negative button gets an AlertButtonListener with value 2.
			builder.setPositiveButton("继续", new ResetConfirmListener(activity));
			builder.setNegativeButton("退出", new AlertButtonListener(2));
			AlertDialog dialog = builder.create();
			dialog.show();
		}
	}
}
