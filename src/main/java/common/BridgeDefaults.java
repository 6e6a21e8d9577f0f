package common;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;

/** The same defaults as {@link Defaults}, under the names the mediation bridge uses. */
public final class BridgeDefaults {

    public static final Function<SparseArray<Object>, Object> DEFAULT_FUNCTION =
            Defaults.DEFAULT_CALLBACK;
    public static final ValueSet DEFAULT_VALUE_SET = Defaults.DEFAULT_VALUES;

    private BridgeDefaults() {
    }
}
