package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.zalnotor.welnonix.widget.ChooseDialog;

/**
 * Item click listener tied to the one ChooseDialog given at construction; that reference never
 * changes. A tap closes that dialog.
 */
public final class ChooseDialogItemListener implements AdapterView.OnItemClickListener {
    public final ChooseDialog dialog;

    public ChooseDialogItemListener(ChooseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.dialog.dismiss();
    }
}
