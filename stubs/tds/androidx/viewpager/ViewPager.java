// Stand-in for TapSDK's copy of androidx ViewPager (tds.androidx; the SDK is not served by any registry).
package tds.androidx.viewpager;

import android.content.Context;
import android.view.ViewGroup;

public class ViewPager extends ViewGroup {

    private int scrollState;

    public ViewPager(Context context) {
        super(context);
    }

    /** 0 idle, 1 dragging, 2 settling (public here; package-private in androidx). */
    public void setScrollState(int state) {
        scrollState = state;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
