package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalnotor.welnonix.R;

import java.util.List;

/**
 * Shows each list element as one dialog_item row. The list is stored as given, not copied.
 */
public final class StringListAdapter extends BaseAdapter {
    public final List items;
    public final LayoutInflater inflater;

    public StringListAdapter(Context context, List list){
        this.items = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Every element must be a String; anything else throws ClassCastException.
        return (String)this.items.get(position);
    }

    @Override
    public final long getItemId(int i) {
        // The position is used as the id, so ids are not stable across data changes.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ItemHolder duck;
        View v;
        // Only new rows are inflated. Recycled rows reuse the holder in their tag.
        if (view == null) {
            duck = new ItemHolder();
            v = this.inflater.inflate(R.layout.dialog_item, (ViewGroup)null);
            duck.label = v.findViewById(R.id.dialog_item_label);
            v.setTag(duck);
        } else {
            duck = (ItemHolder) view.getTag();
            v = view;
        }

        duck.label.setText((String)this.items.get(i));
        return v;
    }
}
