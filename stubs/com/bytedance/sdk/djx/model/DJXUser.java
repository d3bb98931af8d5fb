// Stand-in for the CSJ short-drama SDK's logged-in user (com.bytedance.sdk.djx.model.DJXUser).
package com.bytedance.sdk.djx.model;

public class DJXUser {
}
