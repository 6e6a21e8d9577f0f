/*
 * A shared INSTANCE of a value object whose text form is the constant "kotlin.Unit".
 */
package app.error;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
