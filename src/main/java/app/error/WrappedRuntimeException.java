/*
 * Unchecked exception with three constructors: no arguments, a message only, or a message with a
 * cause.
 */
package app.error;

public final class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException() {
    }

    public WrappedRuntimeException(String str) {
        super(str);
    }

    public WrappedRuntimeException(String str, Throwable th) {
        super(str, th);
    }
}
