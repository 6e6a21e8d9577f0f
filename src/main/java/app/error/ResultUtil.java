/*
 * Extracts the exception held by a Failure object and returns null for any other object, including
 * null.
 */
package app.error;

import java.io.Serializable;

public abstract class ResultUtil implements Serializable {
    public static final int DEFAULT = 0;

    public static final Throwable exceptionOf(Object obj) {
        return obj instanceof Failure ? ((Failure) obj).exception : null;
    }
}
