/*
 * Tells the ad SDK it may not use location, phone state or external storage writes; each query
 * returns false.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTCustomController;

public final class RestrictedAdController extends TTCustomController {
    @Override
    public boolean isCanUseLocation() {
        return false;
    }

    @Override
    public boolean isCanUsePhoneState() {
        return false;
    }

    @Override
    public boolean isCanUseWriteExternal() {
        return false;
    }
}
