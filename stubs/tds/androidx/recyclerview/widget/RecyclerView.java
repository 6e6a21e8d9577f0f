// Stand-in for TapSDK's copy of androidx RecyclerView (tds.androidx; the SDK is not served by any registry).
package tds.androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

import recycler.ItemAnimatorBase;

public class RecyclerView extends ViewGroup {

    public ItemAnimatorBase mItemAnimator;

    public RecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
