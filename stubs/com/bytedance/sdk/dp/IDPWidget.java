// Stand-in for the CSJ content SDK's widget (com.bytedance.sdk.dp.IDPWidget).
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    void setCurrentPage(int page);
}
