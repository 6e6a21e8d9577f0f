package tutorial;

import com.chyrta.onboarder.OnboarderPage;

/**
 * A tutorial page for the onboarder: a title and a drawable. backgroundColor and descriptionColor
 * hold colour resource ids.
 */
public class TutorialPage extends OnboarderPage {

    public TutorialPage(String title, int imageResId) {
        super(title, imageResId);
    }
}
