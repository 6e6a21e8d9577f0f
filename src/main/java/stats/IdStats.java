package stats;

import provider.IdResolver;

import java.util.Locale;

/**
 * Counters for the three identifier kinds (oaid, vaid, aaid), four per kind (A to D). They are
 * static, shared by every instance; DispatchRunnable kind 1 sends them through resolver (set by
 * whoever starts the counting) and resets them.
 */
public final class IdStats {

    public static int oaidA, oaidB, oaidC, oaidD;
    public static int vaidA, vaidB, vaidC, vaidD;
    public static int aaidA, aaidB, aaidC, aaidD;
    public static IdResolver resolver;

    /**
     * The text stored in one column: the four counters of a kind joined by commas, e.g. "3,1,0,2".
     * stats is the sending instance; the counters are static, so it adds nothing to the text.
     */
    public static String buildId(IdStats stats, int a, int b, int c, int d) {
        return String.format(Locale.ROOT, "%d,%d,%d,%d", a, b, c, d);
    }
}
