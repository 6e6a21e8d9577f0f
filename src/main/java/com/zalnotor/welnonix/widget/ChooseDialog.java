/*
 * Builds the difficulty chooser: the seven name resources become strings in order, are shown as a
 * list, and the item listener gets both the main activity and this dialog.
 */
package com.zalnotor.welnonix.widget;

import android.app.Dialog;
import android.widget.ListView;

import app.ui.StringListAdapter;
import app.welnonix.glue.DifficultyChoiceListener;

import com.zalnotor.welnonix.R;
import com.zalnotor.welnonix.ui.MainActivity;

import java.util.Arrays;

/**
 * Lists the seven difficulties; a tap starts a game of that size through DifficultyChoiceListener.
 */
public class ChooseDialog extends Dialog {
    public final ListView listView;

    public ChooseDialog(MainActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_layout);
        listView = findViewById(R.id.choose_list);
        // List positions follow this order, so position 0 is easy and position 6 is the greatest.
        int[] names = {R.string.easy_text, R.string.moderate_text, R.string.hard_text,
                R.string.very_hard_text, R.string.difficult_text, R.string.super_difficult_text,
                R.string.greatest_text};
        String[] items = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            items[i] = activity.getString(names[i]);
        }
        listView.setAdapter(new StringListAdapter(activity, Arrays.asList(items)));
        listView.setOnItemClickListener(new DifficultyChoiceListener(activity, this));
    }
}
