// Stand-in for the onboarder library's OnboarderActivity (the library is not served by any registry).
package com.chyrta.onboarder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.viewpager.widget.ViewPager;

/**
 * A pager of onboarding pages over a background that blends between the page colours, with a
 * dot indicator, a skip button (hidden until shown), a next button and, on the last page, a
 * finish button. Subclasses set the adapter on the pager and the page colours in onCreate.
 */
public class OnboarderActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    /** Background colours of the pages (colour values). */
    public Integer[] colors;
    public PageIndicator pageIndicator;
    public ViewPager pager;
    public OnboarderAdapter adapter;
    /** The skip button; hidden until a subclass shows it. */
    public TextView skipButton;
    public TextView nextButton;
    public TextView finishButton;
    private FrameLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new FrameLayout(this);
        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.addOnPageChangeListener(this);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        skipButton = button("Skip", v -> onSkipButtonPressed());
        skipButton.setVisibility(View.GONE);
        pageIndicator = new PageIndicator(this);
        finishButton = button("Finish", v -> onFinishButtonPressed());
        nextButton = button("Next", v -> {
            if (pager.getCurrentItem() + 1 < pager.getAdapter().getCount()) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            } else {
                onNextButtonPressedOnLastPage();
            }
        });
        bar.addView(skipButton);
        bar.addView(pageIndicator, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(finishButton);
        bar.addView(nextButton);
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        onPageScrolled(pager.getCurrentItem(), 0f, 0);
        onPageSelected(pager.getCurrentItem());
    }

    private TextView button(String text, View.OnClickListener listener) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextColor(0xFFFFFFFF);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setOnClickListener(listener);
        return button;
    }

    /** Skip pressed. */
    public void onSkipButtonPressed() {
        finish();
    }

    /** Finish pressed on the last page. */
    public void onFinishButtonPressed() {
        finish();
    }

    /** Next pressed on the last page. */
    public void onNextButtonPressedOnLastPage() {
        finish();
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        if (colors != null && position < colors.length) {
            int next = position + 1 < colors.length ? colors[position + 1] : colors[position];
            root.setBackgroundColor(ColorUtils.blendARGB(colors[position], next, offset));
        }
    }

    @Override
    public void onPageSelected(int position) {
        pageIndicator.setCurrent(position);
        boolean last = pager.getAdapter() == null || position + 1 >= pager.getAdapter().getCount();
        finishButton.setVisibility(last ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /** A row of dots, the current page's in the active colour. Colours are given as resource ids. */
    public static class PageIndicator extends LinearLayout {

        private int active = 0xFFFFFFFF;
        private int inactive = 0x80FFFFFF;
        private int current;

        public PageIndicator(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
        }

        public void setActiveIndicatorColor(int colorRes) {
            active = ContextCompat.getColor(getContext(), colorRes);
            setCurrent(current);
        }

        public void setInactiveIndicatorColor(int colorRes) {
            inactive = ContextCompat.getColor(getContext(), colorRes);
            setCurrent(current);
        }

        public void setPageIndicators(int count) {
            removeAllViews();
            int size = (int) (8 * getResources().getDisplayMetrics().density);
            for (int k = 0; k < count; k++) {
                LayoutParams params = new LayoutParams(size, size);
                params.setMargins(size / 2, 0, size / 2, 0);
                addView(new View(getContext()), params);
            }
            setCurrent(current);
        }

        void setCurrent(int position) {
            current = position;
            for (int k = 0; k < getChildCount(); k++) {
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(k == position ? active : inactive);
                getChildAt(k).setBackground(dot);
            }
        }
    }
}
