// Stand-in for the onboarder library's page type (the library is not served by any registry).
package com.chyrta.onboarder;

/** One onboarding page: a title and an image; the colours are colour resource ids. */
public class OnboarderPage {

    public String title;
    public int imageResId;
    public int backgroundColor;
    public int descriptionColor;

    public OnboarderPage(String title, int imageResId) {
        this.title = title;
        this.imageResId = imageResId;
    }
}
