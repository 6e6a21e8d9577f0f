package recycler;

/**
 * Base of the list item animators: how long additions and moves run, in milliseconds.
 */
public abstract class ItemAnimatorBase {

    public long addDuration = 120;
    public long moveDuration = 250;
}
