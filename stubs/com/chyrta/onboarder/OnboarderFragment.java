// Stand-in for the onboarder library's OnboarderFragment (the library is not served by any registry).
package com.chyrta.onboarder;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.welnonix.glue.DispatchRunnable;

/** One page: its image above its title. */
public class OnboarderFragment extends Fragment {

    /** Always centre the title (else only while it fits on one line). */
    public boolean titleAlwaysCentered;
    /** The title. */
    public TextView titleView;

    /**
     * Only title, image and descriptionColor are passed; the library's page also shows a
     * description, absent here.
     */
    static OnboarderFragment newInstance(OnboarderPage page) {
        Bundle args = new Bundle();
        args.putString("title", page.title);
        args.putInt("image", page.imageResId);
        args.putInt("descriptionColor", page.descriptionColor);
        OnboarderFragment fragment = new OnboarderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        LinearLayout page = new LinearLayout(requireContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        page.setPadding(pad, pad, pad, pad * 3);

        ImageView image = new ImageView(requireContext());
        image.setImageResource(args.getInt("image"));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        titleView = new TextView(requireContext());
        titleView.setText(args.getString("title"));
        titleView.setTextSize(18);
        int color = args.getInt("descriptionColor");
        // Here descriptionColor colours the title; the library applies it to the description.
        if (color != 0) {
            titleView.setTextColor(ContextCompat.getColor(requireContext(), color));
        }
        titleView.setPadding(0, pad, 0, 0);
        page.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Gravity depends on the line count, known after layout.
        titleView.post(new DispatchRunnable(this, 3));
        return page;
    }
}
