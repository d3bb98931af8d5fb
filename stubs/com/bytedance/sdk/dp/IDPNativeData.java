// Stand-in for the CSJ content SDK's native item data (com.bytedance.sdk.dp.IDPNativeData).
package com.bytedance.sdk.dp;

public interface IDPNativeData {
}
