/*
 * Marks a key by putting "1" under it in the inherited field o.
 */
package app.report;

import ms.bz.bd.c.Pgl.pblv;

public final class FlagStore extends pblv.pgla {

    public final void markKey(String key) {
        this.o.put(key, "1");
    }
}
