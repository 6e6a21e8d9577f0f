package app.ui;

/**
 * What the privacy policy dialog's buttons act on; PrivacyPolicyDialogCallback implements it.
 */
public interface PrivacyPolicyCallback {
}
