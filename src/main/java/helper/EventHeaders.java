package helper;

import android.util.SparseArray;

/** Event header for the ad-bridge senders; the header is the one util.CallHeaders writes. */
public final class EventHeaders {

    private EventHeaders() {
    }

    public static void putEventHeader(int eventId, SparseArray<Object> call, int idKey, int typeKey,
            Class<?> returnType) {
        util.CallHeaders.putRequest(eventId, call, idKey, typeKey, returnType);
    }
}
