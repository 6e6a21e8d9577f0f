/*
 * Subclass of pblv that keeps the FlagStore passed to its constructor in its delegate field.
 */
package app.report;

import ms.bz.bd.c.Pgl.pblv;

public final class DelegatingReporter extends pblv {
    public final pblv.pgla delegate;

    public DelegatingReporter(FlagStore flagStore) {
        this.delegate = flagStore;
    }
}
