/*
 * Interface for any object that can hand back one stored value.
 */
package app.error;

public interface ValueHolder {
    Object getValue();
}
