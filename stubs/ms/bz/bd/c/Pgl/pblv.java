// Stand-in for a reporter base of the ad SDK's security module (ms.bz; the SDK is not served by any registry).
package ms.bz.bd.c.Pgl;

import java.util.HashMap;
import java.util.Map;

public class pblv {

    /** Base of a key/value flag store. */
    public static class pgla {
        public final Map<String, String> o = new HashMap<>();
    }
}
