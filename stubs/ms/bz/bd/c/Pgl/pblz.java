// Stand-in for a shared table of the ad SDK's security module (ms.bz; the SDK is not served by any registry).
package ms.bz.bd.c.Pgl;

import android.util.SparseArray;

public final class pblz {

    public static final SparseArray<Object> a = new SparseArray<>();
}
