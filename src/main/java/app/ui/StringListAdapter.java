/*
 * Adapter that shows each string in a list as one row inflated from dialog_item, using ItemHolder
 * so recycled rows skip view lookups.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalnotor.welnonix.R;

import java.util.List;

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
        // Elements are cast to String, so a list holding any other type throws ClassCastException
        // here and in getView.
        return (String)this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so an id keeps pointing to the same item only while the
        // list is unchanged.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        ItemHolder holder;
        View row;
        // A row is inflated only when no recycled view is passed. A recycled row already carries
        // its ItemHolder in its tag, so findViewById runs once per row.
        if (view == null) {
            holder = new ItemHolder();
            row = this.inflater.inflate(R.layout.dialog_item, (ViewGroup)null);
            holder.label = row.findViewById(R.id.dialog_item_label);
            row.setTag(holder);
        } else {
            holder = (ItemHolder) view.getTag();
            row = view;
        }

        holder.label.setText((String)this.items.get(position));
        return row;
    }
}
