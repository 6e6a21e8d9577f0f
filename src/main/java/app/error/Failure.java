package app.error;

import java.io.Serializable;

/**
 * A failed result: holds the exception that ResultUtil.exceptionOf returns.
 */
public final class Failure implements Serializable {

    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
