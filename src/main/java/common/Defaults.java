package common;

import android.util.SparseArray;

import bridge.Functions;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;

/**
 * What the ad-bridge classes use when they are given nothing: the null-answering function and a
 * value set that reads every field as its default.
 */
public final class Defaults {

    public static final Function<SparseArray<Object>, Object> DEFAULT_CALLBACK = Functions.EMPTY;
    public static final Function<SparseArray<Object>, Object> defaultFunction = Functions.EMPTY;
    public static final ValueSet DEFAULT_VALUES = new bridge.ValueSet(null);
    public static final ValueSet defaultValues = DEFAULT_VALUES;

    private Defaults() {
    }
}
