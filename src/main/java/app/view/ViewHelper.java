/*
 * One class serves four unrelated roles chosen by kind, and the data and helper fields hold
 * different types in each role. Kind 3, from the ViewPager constructor, sends window insets to
 * every page and returns them reduced to the smallest system insets any page reported. Kind 4
 * hands insets to a PaddingInsetsListener. Kind 2 scans children for one whose bounds match flags.
 * The int constructor with any kind but 1 sets up a StringBuilder and Formatter for formatTime.
 * Calling a method that does not match the role throws ClassCastException or NullPointerException.
 */
package app.view;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Formatter;

import bounds.BoundFlags;
import bounds.BoundsCallback;

import graphics.InsetValues;

import insets.InsetsBuilderApi30;
import insets.InsetsBuilderCompat;
import insets.InsetsListener;
import insets.ViewInsetsSupport;
import insets.WindowInsetsImpl;
import insets.WindowInsetsWrapper;

import padding.PaddingInsetsListener;
import padding.PaddingState;

import tds.androidx.viewpager.ViewPager;

public final class ViewHelper implements InsetsListener {

    public final int kind;
    /**
     * Holds a StringBuilder for the formatter role, a BoundsCallback for kind 2, a Rect for kind 3
     * or a PaddingInsetsListener for kind 4.
     */
    public Object data;
    /**
     * Holds the Formatter, BoundFlags, ViewPager or PaddingState that pairs with data for the same
     * role.
     */
    public Object helper;

    public ViewHelper(int kind){
        this.kind = kind;
        switch (kind){
            // Kind 1 leaves data and helper null, so isReady returns false and formatTime throws
            // NullPointerException.
            case 1: return;
            default: {
                // The Formatter writes into this same StringBuilder, which formatTime clears and
                // then reads back.
                StringBuilder sb = new StringBuilder();
                this.data = sb;
                this.helper = new Formatter(sb);
                return;
            }
        }
    }

    /**
     * False only when helper is null, as after the int constructor with kind 1, or when a null
     * ViewPager or PaddingState was passed in.
     */
    public boolean isReady(){
        return this.helper != null;
    }

    @Override
    public WindowInsetsWrapper onApplyInsets(View v, WindowInsetsWrapper insets) {
        switch (this.kind){
            case 3: {
                int state = ViewInsetsSupport.state;
                WindowInsets platformInsets = insets.toWindowInsets();
                // When toWindowInsets gives null, the pager's own handling is skipped and the
                // incoming insets are used as they are.
                if (platformInsets != null) {
                    WindowInsets wrapped = v.onApplyWindowInsets(platformInsets);
                    // A new wrapper is made only when the view changed the insets; otherwise the
                    // original wrapper is kept.
                    if (!wrapped.equals(platformInsets)) {
                        insets = WindowInsetsWrapper.fromWindowInsets(wrapped, v);
                    }
                }
                WindowInsetsImpl impl = insets.impl;
                // Consumed insets are returned unchanged and are never passed on to any page.
                if (impl.isConsumed()) {
                    return insets;
                } else {
                    Rect minInsets = (Rect) this.data;
                    // Starts from the pager's own system insets, which each page can only lower.
                    minInsets.left = impl.getSystemInsets().left;
                    minInsets.top = insets.getSystemInsetTop();
                    minInsets.right = impl.getSystemInsets().right;
                    minInsets.bottom = impl.getSystemInsets().bottom;
                    ViewPager vp = (ViewPager) this.helper;
                    // keep the smallest insets that any page consumed
                    for (int i = 0, count = vp.getChildCount(); i < count; i++) {
                        View child = vp.getChildAt(i);
                        WindowInsetsWrapper dispatched = insets;
                        WindowInsets childInsets = insets.toWindowInsets();
                        if (childInsets != null) {
                            // Each page receives the same pager insets, not what the previous page
                            // returned, so one page's result never affects the next.
                            WindowInsets childApplied = child.dispatchApplyWindowInsets(childInsets);
                            if (!childApplied.equals(childInsets)) {
                                dispatched = WindowInsetsWrapper.fromWindowInsets(childApplied, child);
                            }
                        }
                        WindowInsetsImpl cImpl = dispatched.impl;
                        // For example, a pager top of 48 with pages returning tops of 48 and 0
                        // leaves 0. A page that consumes its top inset therefore removes it from
                        // the result.
                        minInsets.left = Math.min(cImpl.getSystemInsets().left, minInsets.left);
                        minInsets.top = Math.min(dispatched.getSystemInsetTop(), minInsets.top);
                        minInsets.right = Math.min(cImpl.getSystemInsets().right, minInsets.right);
                        minInsets.bottom = Math.min(cImpl.getSystemInsets().bottom, minInsets.bottom);
                    }

                    int left = minInsets.left;
                    int top = minInsets.top;
                    int right = minInsets.right;
                    int bottom = minInsets.bottom;

                    // The builder type depends on the platform level: one for 30 and up, one for
                    // 29, and on older levels a builder whose platform insets are set after
                    // construction.
                    int version = Build.VERSION.SDK_INT;
                    AppUtils builder;
                    if (version >= 30) {
                        builder = new InsetsBuilderApi30(insets);
                    } else if (version >= 29) {
                        builder = new InsetsBuilderCompat(insets);
                    } else {
                        InsetsBuilderCompat legacyBuilder = new InsetsBuilderCompat(0);
                        legacyBuilder.platformInsets = insets.toWindowInsets();
                        builder = legacyBuilder;
                    }

                    // The returned insets carry the minimum values found above as their system
                    // insets.
                    builder.setSystemInsets(InsetValues.of(left, top, right, bottom));
                    WindowInsetsWrapper result = builder.build();

                    return result;
                }
            }
            default: {
                // A fresh PaddingState is passed on each call; the stored one is only checked for
                // null through getClass.
                PaddingState padding = new PaddingState();
                ((PaddingState)this.helper).getClass();
                PaddingInsetsListener listener = (PaddingInsetsListener) this.data;
                return listener.onApplyWindowInsets(v, insets, padding);
            }
        }
    }

    /**
     * Walks child indexes from from toward to, stopping before to. It returns the first child
     * whose bounds match preferredFlags, or else the last child matching acceptableFlags, or null.
     * A flag value of 0 turns that test off. For example, from 0 to 3 checks 0, 1 and 2, and from
     * 3 to 0 checks 3, 2 and 1.
     */
    public View findViewWithinBounds(int from, int to, int preferredFlags, int acceptableFlags) {
        BoundsCallback callback = (BoundsCallback) this.data;
        int parentStart = callback.getParentStart();
        int parentEnd = callback.getParentEnd();
        // The step lets the scan run backward when to is below from; when from equals to, nothing
        // is checked and null is returned.
        int step = to > from ? 1 : -1;
        View v = null;
        for(;from != to; from +=step) {
            View view = callback.getChildAt(from);
            int childStart = callback.getChildStart(view);
            int childEnd = callback.getChildEnd(view);
            BoundFlags boundFlags = (BoundFlags)this.helper;
            // The one BoundFlags object is overwritten for each child, so after return it holds
            // the values of the last child checked.
            boundFlags.parentStart = parentStart;
            boundFlags.parentEnd = parentEnd;
            boundFlags.childStart = childStart;
            boundFlags.childEnd = childEnd;
            if (preferredFlags != 0) {
                boundFlags.flags = preferredFlags;
                if (boundFlags.matches()) {
                    return view;
                }
            }

            if (acceptableFlags != 0) {
                boundFlags.flags = acceptableFlags;
                if (boundFlags.matches()) {
                    v = view;
                }
            }
        }

        return v;
    }

    /**
     * Formats millis as minutes and seconds, with seconds padded to two digits. Minutes are padded
     * to two digits up to 9801000 ms and left unpadded above that. For example, 65000 gives 01:05
     * and 10000000 gives 166:40.
     */
    public String formatTime(long millis) {
        StringBuilder sb = (StringBuilder) this.data;
        // Clearing is needed because the Formatter appends to the same builder on every call.
        sb.setLength(0);
        Formatter formatter = (Formatter) this.helper;
        long minutes = millis / 60000;
        if (millis > 9801000L) {
            formatter.format("%d:%02d", minutes, (millis / 1000) % 60);
        } else {
            formatter.format("%02d:%02d", minutes, (millis / 1000) % 60);
        }
        return sb.toString();
    }

    /**
     * Kind 2 starts BoundFlags with flags 0, and findViewWithinBounds refills it for each child.
     */
    public ViewHelper(BoundsCallback callback){
        this.kind = 2;
        this.data = callback;
        BoundFlags boundFlags = new BoundFlags();
        boundFlags.flags = 0;
        this.helper = boundFlags;
    }

    /**
     * Kind 3 reuses the Rect as scratch space across onApplyInsets calls.
     */
    public ViewHelper(ViewPager vp){
        this.kind = 3;
        this.helper = vp;
        this.data = new Rect();
    }

    /**
     * Kind 4 is served by the default branch of onApplyInsets.
     */
    public ViewHelper(PaddingInsetsListener listener, PaddingState padding){
        this.kind = 4;
        this.data = listener;
        this.helper = padding;
    }
}
