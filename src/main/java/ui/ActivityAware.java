package ui;

/**
 * Marks an object that holds an activity (ActivityHolder holds the play screen).
 */
public interface ActivityAware {
}
