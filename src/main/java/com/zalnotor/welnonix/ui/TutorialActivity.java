/*
 * Three-page onboarding on top of OnboarderActivity, with locale-specific images on pages two and
 * three. onCreate builds the TutorialPage list and hands it to an OnboarderAdapter. It resolves
 * one background color per page for the pager and reads the difficulty from the launching intent.
 * Skip and back only close the screen. Finish, or Next on the last page, goes through
 * completeOnboarding, which may clear the first-run flag and start the play screen.
 */
package com.zalnotor.welnonix.ui;

import app.view.AppUtils;

import rate.ScreenHelper;

import tutorial.TutorialPage;

import android.content.Intent;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chyrta.onboarder.OnboarderActivity;
import com.chyrta.onboarder.OnboarderAdapter;

import com.zalnotor.welnonix.R;

import java.util.ArrayList;
import java.util.List;

public class TutorialActivity extends OnboarderActivity {

    /**
     * Raw list that holds TutorialPage objects; the adapter receives it directly and the color
     * loop casts it back.
     */
    public ArrayList pages;
    public boolean showHowToPlay;
    public int difficulty;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenHelper.setupStatusBar(this);
        ScreenHelper.setupSystemBars(this);

        pages = new ArrayList<>();

        // Defaults to true until completeOnboarding saves false, so the play screen is launched
        // from here at most once.
        showHowToPlay = AppUtils.getBoolean(this, "show_how_to_play_for_once", true);
        skipButton.setVisibility(View.VISIBLE);

        int statusBarTextColor = getResources().getColor(R.color.app_background_color);
        getWindow().setStatusBarColor(statusBarTextColor);

        TutorialPage onboarderPage1;
        TutorialPage onboarderPage2;
        TutorialPage onboarderPage3;

        // Uses the first locale in the device list; a country code containing "CN" picks the _cn
        // images and any other code, including an empty one, picks the generic ones.
        String country = LocaleList.getDefault().get(0).getCountry();
        if (country.contains("CN")) {
            onboarderPage1 = new TutorialPage(getString(R.string.onboarding_page_title_1), R.drawable.onboarding_page_history_fact_1);
            onboarderPage2 = new TutorialPage(getString(R.string.onboarding_page_title_3), R.drawable.onboarding_page_operation_1_cn);
            onboarderPage3 = new TutorialPage(getString(R.string.onboarding_page_title_2), R.drawable.onboarding_page_operation_2_cn);
        } else {
            onboarderPage1 = new TutorialPage(getString(R.string.onboarding_page_title_1), R.drawable.onboarding_page_history_fact_1);
            onboarderPage2 = new TutorialPage(getString(R.string.onboarding_page_title_3), R.drawable.operation_tutorial_1);
            onboarderPage3 = new TutorialPage(getString(R.string.onboarding_page_title_2), R.drawable.operation_tutorial_2);
        }

        // These are color resource ids, not colors; the loop below resolves them into colors.
        onboarderPage1.backgroundColor = R.color.sky_blue;
        onboarderPage2.backgroundColor = R.color.sky_blue;
        onboarderPage3.backgroundColor = R.color.sky_blue;

        onboarderPage1.descriptionColor = R.color.onboarding_description_color;
        onboarderPage2.descriptionColor = R.color.onboarding_description_color;
        onboarderPage3.descriptionColor = R.color.onboarding_description_color;

        pageIndicator.setActiveIndicatorColor(R.color.white);
        pageIndicator.setInactiveIndicatorColor(R.color.selector_dark_night);

        pages.add(onboarderPage1);
        pages.add(onboarderPage2);
        pages.add(onboarderPage3);

        OnboarderAdapter adapter = new OnboarderAdapter(getSupportFragmentManager());
        adapter.pages = pages;
        this.adapter = adapter;
        pager.setAdapter(adapter);
        // background colors of the pages, resolved for the pager transitions
        List<Integer> pageColors = new ArrayList<>();
        for (TutorialPage page : (ArrayList<TutorialPage>) pages) {
            pageColors.add(ContextCompat.getColor(this, page.backgroundColor));
        }
        // One resolved color per page, in page order, so its length matches the indicator count
        // set next.
        this.colors = pageColors.toArray(new Integer[pages.size()]);
        pageIndicator.setPageIndicators(pages.size());

        // Falls back to 3 when the launching intent has no difficulty extra.
        difficulty = getIntent().getIntExtra("welnonix_difficulty_easy", 3);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Closes without saving the flag, so the tutorial still counts as unseen.
     */
    @Override
    public final void onSkipButtonPressed() {
        finish();
    }

    @Override
    public final void onFinishButtonPressed() {
        completeOnboarding();
    }

    @Override
    public final void onNextButtonPressedOnLastPage() {
        completeOnboarding();
    }

    /**
     * Difficulty 0 only saves the flag and closes. Otherwise, on first run, it saves the flag and
     * starts WelnoNixPlayActivity with the difficulty, restore false and the current time in
     * milliseconds as id. Later runs just close; for example, difficulty 5 on first run opens a
     * new level-5 game.
     */
    public final void completeOnboarding() {
        if (0 == difficulty) {
            AppUtils.putBoolean(this, "show_how_to_play_for_once", false);
            finish();
        } else {
            if (showHowToPlay) {
                AppUtils.putBoolean(this, "show_how_to_play_for_once", false);
                long id = System.currentTimeMillis();

                Intent intent = new Intent(this, WelnoNixPlayActivity.class);
                intent.putExtra("welnonix_difficulty_easy", difficulty);
                intent.putExtra("welnonix_game_restore", false);
                intent.putExtra("welnonix_id", id);
                startActivity(intent);
                finish();
                // Called right after finish so the move to the play screen uses a fade in place of
                // the default animation.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else {
                finish();
            }
        }
    }

}
