package bridge;

import android.util.SparseArray;

import common.EventValueReader;

/**
 * Reads the slots of a bridge call or reply (a SparseArray keyed by slot). A missing slot, a slot
 * of another type or a null array gives the default. This one reader serves as common.ValueReader,
 * common.EventValueReader and the SDK's proto ValueSet.
 */
public class ValueSet implements EventValueReader, com.bykv.vk.openvk.api.proto.ValueSet {

    private final SparseArray<Object> slots;

    public ValueSet(SparseArray<Object> slots) {
        this.slots = slots;
    }

    private Object get(int key) {
        return slots == null ? null : slots.get(key);
    }

    @Override
    public int intValue(int key, int defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    @Override
    public float floatValue(int key, float defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
    }

    @Override
    public boolean booleanValue(int key, boolean defaultValue) {
        Object value = get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public String stringValue(int key, String defaultValue) {
        Object value = get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    /** The slot's value if it is a {@code type}, else null. */
    @Override
    public <T> T objectValue(int key, Class<T> type) {
        Object value = get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    @Override
    public int intValue(int key) {
        return intValue(key, 0);
    }

    @Override
    public String stringValue(int key) {
        return stringValue(key, null);
    }

    @Override
    public boolean booleanValue(int key) {
        return booleanValue(key, false);
    }

    @Override
    public double doubleValue(int key) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : 0d;
    }
}
