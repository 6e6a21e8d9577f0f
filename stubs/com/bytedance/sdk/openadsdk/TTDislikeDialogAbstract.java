// Stand-in for the ad SDK's TTDislikeDialogAbstract (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk;

public abstract class TTDislikeDialogAbstract {

    /** Ids of the dialog's list views. */
    public abstract int[] getTTDislikeListViewIds();
}
