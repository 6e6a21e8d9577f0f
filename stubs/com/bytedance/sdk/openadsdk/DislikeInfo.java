// Stand-in for the ad SDK's DislikeInfo (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk;

public interface DislikeInfo {
}
