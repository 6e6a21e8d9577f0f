// Stand-in for the ad SDK's v.gi.s.e_2 (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk.v.gi.s;

public interface e_2 {
}
