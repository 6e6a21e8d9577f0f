// Stand-in for a report setting of the ad SDK's security module (ms.bz; the SDK is not served by any registry).
package ms.bz.bd.c.Pgl;

public final class p0_2 {

    /** The report channel; -1 turns reports off. */
    public final int a;
    /** Passed along with each report. */
    public final Object b;

    public p0_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }
}
