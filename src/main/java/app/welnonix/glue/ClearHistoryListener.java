/*
 * Wipes all saved play history when any button of the dialog is pressed, then resets the
 * statistics screen to its empty values. Every row of the four tables easy, medium, difficult and
 * expert is deleted, and the four figures are set straight from string resources rather than
 * reread from the database.
 */
package app.welnonix.glue;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import com.zalnotor.welnonix.R;
import com.zalnotor.welnonix.ui.PlayHistoryStatisticsActivity;

public final class ClearHistoryListener implements DialogInterface.OnClickListener {
    public final PlayHistoryStatisticsActivity activity;

    public ClearHistoryListener(PlayHistoryStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PlayHistoryStatisticsActivity activity = this.activity;
        SQLiteDatabase db = activity.dbManager.database;

        db.execSQL("DELETE FROM easy");
        db.execSQL("DELETE FROM medium");
        db.execSQL("DELETE FROM difficult");
        db.execSQL("DELETE FROM expert");
        // Count figures get the zero string, while the two time figures on the next lines get the
        // placeholder instead.
        activity.binding.completedPuzzleCountText.setText(activity.getResources().getString(R.string.statistics_page_default_zero));
        activity.binding.minimalTimeUsedText.setText(activity.getResources().getString(R.string.statistics_page_default_placeholder));
        activity.binding.averageTimeUsedText.setText(activity.getResources().getString(R.string.statistics_page_default_placeholder));
        activity.binding.bestConsecutiveSolvedCountText.setText(activity.getResources().getString(R.string.statistics_page_default_zero));
    }
}
