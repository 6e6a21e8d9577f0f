// Stand-in for the ad SDK's security module message holder (ms.bz; the SDK is not served by any registry).
package ms.bz.bd.c.Pgl;

public final class q0_2 {

    /** Receives one message. */
    public interface pgla {
        void a(String message);
    }
}
