/*
 * Wraps the load listener that created it, for the soft reference SplashCardManager keeps.
 */
package app.welnonix.glue;

public final class SplashCardHolder {
    public final SplashAdLoadListener listener;

    public SplashCardHolder(SplashAdLoadListener listener) {
        this.listener = listener;
    }
}
