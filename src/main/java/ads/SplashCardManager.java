/*
 * Holds process-wide splash card state shared by the handlers: the ad, its card view, the listener
 * receiving the container, and a ready flag.
 */
package ads;

import android.view.View;

import java.lang.ref.SoftReference;

public final class SplashCardManager {
    public static volatile SplashCardManager instance;
    public SoftReference adRef;
    public View cardView;
    public SplashCardHandler listener;
    public boolean ready = false;
    public SoftReference splashRef;

    public static SplashCardManager getInstance() {
        // Double-checked locking with a volatile field creates a single instance.
        if (instance == null) {
            synchronized (SplashCardManager.class) {
                if (instance == null) {
                    instance = new SplashCardManager();
                }
            }
        }
        return instance;
    }

}
