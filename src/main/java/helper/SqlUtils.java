package helper;

import android.util.SparseArray;

/** Event header for the ad-bridge senders; the header is the one util.SqlUtils writes. */
public final class SqlUtils {

    private SqlUtils() {
    }

    public static void putEventHeader(int eventId, SparseArray<Object> call, int idKey, int typeKey,
            Class<?> returnType) {
        util.SqlUtils.putRequest(eventId, call, idKey, typeKey, returnType);
    }
}
