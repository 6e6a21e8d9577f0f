package padding;

/**
 * Per-call state handed to a PaddingInsetsListener; its callers need no members from it.
 */
public final class PaddingState {
}
