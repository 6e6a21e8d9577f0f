/*
 * Starts a game from a difficulty list pick and closes the choosing dialog. The tapped position
 * picks the grid size handed to MainActivity.startGame, and the dialog is dismissed afterwards on
 * every path.
 */
package app.welnonix.glue;

import android.view.View;
import android.widget.AdapterView;

import com.zalnotor.welnonix.ui.MainActivity;
import com.zalnotor.welnonix.widget.ChooseDialog;

public final class DifficultyChoiceListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;
    public final ChooseDialog dialog;

    public DifficultyChoiceListener(MainActivity activity, ChooseDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        MainActivity activity = this.activity;
        int size;

        // list positions 0..6 map to grid sizes 3..9
        switch (position) {
            case 0:
                size = 3;
                // For example, tapping the fifth row, position 4, runs case 4 and starts a game of
                // size 7.
                activity.startGame(size);
                break;
            case 1:
                size = 4;
                activity.startGame(size);
                break;
            case 2:
                size = 5;
                activity.startGame(size);
                break;
            case 3:
                size = 6;
                activity.startGame(size);
                break;
            case 4:
                size = 7;
                activity.startGame(size);
                break;
            case 5:
                size = 8;
                activity.startGame(size);
                break;
            case 6:
                size = 9;
                activity.startGame(size);
                break;
            // A position outside 0..6 starts no game, but the dialog below is still dismissed.
            default:
                break;
        }

        // Runs after startGame has returned, so the dialog closes only once the game start call is
        // done.
        this.dialog.dismiss();
    }
}
