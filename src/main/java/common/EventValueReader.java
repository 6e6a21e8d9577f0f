package common;

/** A {@link ValueReader} that also reads floats and booleans; bridge.ValueSet is the reader. */
public interface EventValueReader extends ValueReader {

    float floatValue(int key, float defaultValue);

    boolean booleanValue(int key, boolean defaultValue);
}
