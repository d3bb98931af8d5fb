package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talratra.guang.R;

import unnamed.BaseNativeAdView;
import unnamed.ImageBannerRender;

/**
 * 信息流样式 29：大图 + 标题，下方一行应用信息（版本、开发者、隐私、权限），用于需要展示应用合规信息的广告
 */
public class NativeAdStyle29 extends BaseNativeAdView {
    /**
     * Four optional app-info parts. Each setter rebuilds the whole line, so setting them in any
     * order gives the same text.
     */
    private String versionName;
    private String authorName;
    private String privacyAgreement;
    private String permissionsUrl;

    public NativeAdStyle29(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.d_native_ad_style_29;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Renders the ad image into this style's banner container.
        setListener(new ImageBannerRender(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.d_style29_banner);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.d_style29_title);
    }

    @Override
    public ImageView getLogoView() {
        return rootView.findViewById(R.id.d_style29_logo);
    }

    @Override
    public View getAdView() {
        return rootView.findViewById(R.id.d_style29_close);
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
        showAppInfo();
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
        showAppInfo();
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
        showAppInfo();
    }

    public void setPermissionsUrl(String permissionsUrl) {
        this.permissionsUrl = permissionsUrl;
        showAppInfo();
    }

    private void showAppInfo() {
        // Looked up on every call, so the setters need rootView to be inflated already.
        TextView appInfo = rootView.findViewById(R.id.d_style29_app_info);
        StringBuilder text = new StringBuilder();
        // The order is fixed: version, developer, privacy, permissions. Null or empty parts are
        // skipped.
        for (String part : new String[]{versionName, authorName, privacyAgreement, permissionsUrl}) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) {
                    // The separator goes only between parts. For example, a version and a privacy
                    // part alone give "v1 | privacy".
                    text.append(" | ");
                }
                text.append(part);
            }
        }
        appInfo.setText(text);
        // Hidden when all four parts are empty, so no blank line takes up space.
        appInfo.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
