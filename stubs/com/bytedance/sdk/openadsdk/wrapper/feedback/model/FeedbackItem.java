// Stand-in for the ad SDK's FeedbackItem (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk.wrapper.feedback.model;

public interface FeedbackItem {
}
