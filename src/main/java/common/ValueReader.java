package common;

/** Reads the slots of a bridge call; bridge.ValueSet is the reader. */
public interface ValueReader {

    int intValue(int key, int defaultValue);

    <T> T objectValue(int key, Class<T> type);
}
