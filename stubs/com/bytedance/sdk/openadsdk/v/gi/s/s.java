// Stand-in for the ad SDK's v.gi.s.s (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk.v.gi.s;

public interface s {
}
