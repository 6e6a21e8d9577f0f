package util;

import android.util.SparseArray;

/**
 * Writes the header of an ad-bridge call: the method id and the return type the caller expects,
 * each under the key the caller names (the bridge uses -99999987 and -99999985).
 */
public final class CallHeaders {

    private CallHeaders() {
    }

    public static void putRequest(int methodId, SparseArray<Object> call, int idKey, int typeKey,
            Class<?> returnType) {
        call.put(idKey, methodId);
        call.put(typeKey, returnType);
    }

    /** The same header as {@link #putRequest}. */
    public static void putCallInfo(int methodId, SparseArray<Object> call, int idKey, int typeKey,
            Class<?> returnType) {
        putRequest(methodId, call, idKey, typeKey, returnType);
    }
}
