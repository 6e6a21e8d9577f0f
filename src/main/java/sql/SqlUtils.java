package sql;

/**
 * String joins used to build preference values and the win update's where clause.
 */
public final class SqlUtils {

    /** Returns text followed by suffix, e.g. ("user", "1") gives "user1". */
    public static String append(String text, String suffix) {
        return text + suffix;
    }

    /** Returns prefix followed by value, e.g. (5, "_id=") gives "_id=5". */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
