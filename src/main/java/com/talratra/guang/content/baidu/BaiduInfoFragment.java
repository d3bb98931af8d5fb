/*
 * Hosts the Baidu content ad view inside a plain FrameLayout and connects it to the fragment
 * lifecycle, back-key handling and loading-state reporting. Loading needs both the params from
 * loadInfo and the root view from onCreateView, so whichever of the two comes second starts
 * nativeLoadInfo. nativeLoadInfo takes the ContentConfig from the fragment arguments, or fetches
 * it over the network when it is absent, and then hands it to loadInfoView. loadInfoView builds a
 * CpuAdWrapper once and adds its view to the root. The wrapper reports loading and error states
 * back to this fragment, which passes them on to the listener set through setLoading.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.network.ContentNetworkController;

import unnamed.AdComponent;
import unnamed.Callbacks;
import unnamed.ContentErrorListener;
import unnamed.CpuAdWrapper;
import unnamed.CpuRequestBuilder;
import unnamed.JsonEventReporter;
import unnamed.LoadingView;
import unnamed.StringDecoder;
import unnamed.TextItem;

/**
 * 百度资讯页Fragment的包装
 */

public final class BaiduInfoFragment extends Fragment implements AdComponent, LoadingView {

    /**
     * Root FrameLayout created in onCreateView. It stays null until then, and nativeLoadInfo and
     * loadInfoView read its context, so loading must wait for it.
     */
    private ViewGroup mContentView;

    /**
     * Listener set from outside through setLoading. changeError and changeLoading drop states
     * while it is null.
     */
    private LoadingView mPluginViewState;

    /**
     * Ad wrapper created on the first loadInfoView and kept afterwards. Lifecycle, key, data and
     * view accessors do nothing, or return null or false, while it is null.
     */
    private CpuAdWrapper mAdLayout;

    /**
     * Latest params given to loadInfo, kept so that onCreateView can start the load when params
     * arrive before the view exists.
     */
    private TextItem mParams;

    /**
     * Config used by the latest loadInfoView, attached to the event that requestData reports.
     */
    private ContentConfig mConfig;

    /**
     * Channel read from the fragment arguments. When it is empty, loadInfoView falls back to the
     * config's channel id.
     */
    private String mChannel;

    @Override
    public void setLoading(LoadingView loading) {
        long startTime = System.currentTimeMillis();
        mPluginViewState = loading;
        if (mAdLayout != null) {
            mAdLayout.setLoading(this);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306523L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Params are always stored. The load starts here only if onCreateView has already made the
     * root view; otherwise onCreateView starts it later.
     */
    public void loadInfo(TextItem params) {
        long startTime = System.currentTimeMillis();
        mParams = params;
        if (mContentView != null && mParams != null) {
            nativeLoadInfo(mParams);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306523L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Needs mContentView to be non-null; both callers check this before calling.
     */
    private void nativeLoadInfo(@NonNull TextItem params) {
        long startTime = System.currentTimeMillis();
        ContentConfig contentConfig = null;
        Bundle arguments = getArguments();
        // With no arguments, mChannel keeps whatever value it already had, and contentConfig stays
        // null, which forces the network fetch.
        if (arguments != null) {
            contentConfig = (ContentConfig) arguments.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mChannel = arguments.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // When no config was passed in the arguments, one is fetched by params.getKey(). On
        // success the view is built from the response; on failure the error path runs and no view
        // is built.
        if (contentConfig == null) {
            new ContentNetworkController(mContentView.getContext())
                    .getContentConfig(params.getKey())
                    .setSuccessListener(new Callbacks.SuccessCallback<ContentConfig>() {
                        @Override
                        public void onSuccess(ContentConfig response) {
                            long startTime = System.currentTimeMillis();
                            BaiduInfoFragment.this.loadInfoView(params, response);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716185306522L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    })
                    .setErrorListener(new Callbacks.ErrorCallback() {
                        @Override
                        public void onError(VolleyError volleyError) {
                            long startTime = System.currentTimeMillis();
                            // Reports error code 0 to the outside listener, then passes the Volley
                            // error message to the params' own error listener when one is set.
                            BaiduInfoFragment.this.changeError(0);
                            ContentErrorListener errorListener = params.getColor();
                            if (errorListener != null) {
                                errorListener.onLoadedError(volleyError.getMessage());
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716185306522L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }).load();
        } else {
            loadInfoView(params, contentConfig);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306523L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadInfoView(TextItem params, ContentConfig config) {
        long startTime = System.currentTimeMillis();
        mConfig = config;
        // The wrapper is built only once, so a later call reuses the first params, config and
        // channel but still creates another view and adds it to the root.
        if (mAdLayout == null) {
            // For example, with no channel in the arguments and a config whose channel id is 1022,
            // the channel becomes "1022". With a null config it stays null.
            if (TextUtils.isEmpty(mChannel)) {
                mChannel = config == null ? null : String.valueOf(config.getChannelId());
            }
            mAdLayout = new CpuAdWrapper(new CpuRequestBuilder(params, config, mChannel));
        }

        View adView = mAdLayout.createView(mContentView.getContext());

        // Right after the block above, mAdLayout has just been assigned or was already set, so the
        // wrapper is told to report to this fragment.
        if (mAdLayout == null) {
            changeLoading(4);
        } else {
            mAdLayout.setLoading(this);
        }

        // The ad view fills the root FrameLayout.
        mContentView.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306523L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void changeError(int errorCode) {
        long startTime = System.currentTimeMillis();
        if (mPluginViewState != null) {
            mPluginViewState.changeError(errorCode);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306523L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void changeLoading(int loadSuccess) {
        long startTime = System.currentTimeMillis();
        if (mPluginViewState != null) {
            mPluginViewState.changeLoading(loadSuccess);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306523L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the wrapper for data and reports an event carrying the current config. Before the first
     * loadInfoView this does nothing, and no event is sent.
     */
    public void requestData() {
        long startTime = System.currentTimeMillis();
        if (mAdLayout != null) {
            mAdLayout.requestData2();
            JsonEventReporter.create(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(mConfig).report();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306523L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the SDK's ad view, or null until loadInfoView has created the wrapper.
     */
    public CpuAdView getContentView() {
        long startTime = System.currentTimeMillis();
        CpuAdView adView = mAdLayout == null ? null : mAdLayout.getAdView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306523L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        mContentView = new FrameLayout(inflater.getContext());
        if (mParams != null) {
            nativeLoadInfo(mParams);
        }
        ViewGroup viewGroup = mContentView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306523L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long startTime = System.currentTimeMillis();
        super.onResume();
        if (mAdLayout != null) {
            mAdLayout.onResume();
        }
        FragmentTrackHelper.trackFragmentResume(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306523L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        long startTime = System.currentTimeMillis();
        super.onPause();
        if (mAdLayout != null) {
            mAdLayout.onPause();
        }
        FragmentTrackHelper.trackFragmentPause(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306523L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDestroy() {
        long startTime = System.currentTimeMillis();
        if (mAdLayout != null) {
            mAdLayout.onDestroy();
        }
        super.onDestroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306523L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only when a wrapper exists and it handled the key. Otherwise the caller should
     * do its own default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long startTime = System.currentTimeMillis();
        boolean handle = mAdLayout != null && mAdLayout.onKeyBack(keyCode, event);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306523L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handle;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306523L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        long startTime = System.currentTimeMillis();
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306523L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long startTime = System.currentTimeMillis();
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306523L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
