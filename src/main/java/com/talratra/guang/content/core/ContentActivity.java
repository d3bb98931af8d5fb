/*
 * Hosts one piece of remote content. It reads a title, a content id and a session id from the
 * launching Intent and fetches a ContentConfig for that id over the network. A fragment chosen by
 * the config's type and platform then fills the content container. onCreate runs initData,
 * setContentView, initView and initSetup in that order: views exist only after the layout is set,
 * and initSetup ends with reset, which reads the parsed fields and may start the request.
 * onNewIntent re-parses and calls reset again, so a relaunch with a new id reloads in place. The
 * loading and error views are shared state, switched by the request callbacks and, through
 * LoadingView, by the hosted fragment.
 */
package com.talratra.guang.content.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseActivity;
import com.talratra.guang.content.R;
import com.talratra.guang.content.baidu.ContentBaiduInfoFragment;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.model.ContentConfigType;
import com.talratra.guang.content.base.network.ContentNetworkController;
import com.talratra.guang.pack.view.CommonActionBar;
import com.talratra.guang.pack.view.CommonErrorView;

import unnamed.AdComponent;
import unnamed.Callbacks;
import unnamed.ContentLoaderFactory;
import unnamed.ErrorLogger;
import unnamed.LoadingView;
import unnamed.ModuleRegistry;
import unnamed.StringDecoder;
import unnamed.TextItem;
import unnamed.ViewUtils;

public class ContentActivity extends BaseActivity implements LoadingView {

    /**
     * Shows the title and owns the back button wired in initSetup.
     */
    private CommonActionBar mActionBar;

    /**
     * Filled by parseData. Any of these is null when the Intent lacks that extra.
     */
    private String mTitle;
    /**
     * Key for the config request. When it is empty, reset starts no load.
     */
    private String mContentId;
    /**
     * Sent with the request and copied onto the returned ContentConfig.
     */
    private String mSessionId;

    /**
     * Loading and error overlays are kept mutually exclusive: each method here that shows one
     * hides the other first.
     */
    private View mLayoutLoading;
    private CommonErrorView mLayoutError;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);

        // parseData writes only fields, so it can run before setContentView.
        initData();
        setContentView(R.layout.content_sdk_activity_content);

        initView();
        initSetup();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298840L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        long startTime = System.currentTimeMillis();
        super.onNewIntent(intent);
        // For a non-null Intent all three fields are overwritten. An extra missing from the new
        // Intent clears that field to null instead of keeping the old value.
        parseData(intent);
        // The new title is applied, and a non-empty id starts a new request whose result replaces
        // the current fragment.
        reset();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298840L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finish() {
        long startTime = System.currentTimeMillis();
        super.finish();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298840L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * LoadingView callback from the hosted fragment. State 0 shows the error view and any other
     * value hides it, and loading is hidden in both cases, so changeError(0) leaves only the error
     * view visible.
     */
    @Override
    public void changeError(int state) {
        long startTime = System.currentTimeMillis();
        ViewUtils.hideView(mLayoutLoading);
        if (state == 0) {
            ViewUtils.showView(mLayoutError);
        } else {
            ViewUtils.hideView(mLayoutError);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298840L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirror of changeError: the error view is hidden first, then state 0 shows loading.
     * changeLoading(1) thus leaves neither overlay visible.
     */
    @Override
    public void changeLoading(int state) {
        long startTime = System.currentTimeMillis();
        ViewUtils.hideView(mLayoutError);
        if (state == 0) {
            ViewUtils.showView(mLayoutLoading);
        } else {
            ViewUtils.hideView(mLayoutLoading);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298840L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    private void initData() {
        long startTime = System.currentTimeMillis();
        parseData(getIntent());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298840L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    private void initView() {
        long startTime = System.currentTimeMillis();
        // The casts require the layout to declare these ids with these view types; otherwise they
        // throw ClassCastException.
        mActionBar = (CommonActionBar) findViewById(R.id.content_sdk_content_layout_actionbar);
        mLayoutLoading = findViewById(R.id.content_sdk_content_layout_loading);
        mLayoutError = (CommonErrorView) findViewById(R.id.content_sdk_content_layout_error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298840L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    private void initSetup() {
        long startTime = System.currentTimeMillis();
        mActionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long startTime = System.currentTimeMillis();
                ContentActivity.this.finish();
                // The click is passed to the analytics helper after the activity has been asked to
                // finish.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185298838L) {
                    System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The error view's refresh button retries the request with whatever mContentId and
        // mSessionId hold at click time.
        mLayoutError.setRefrshBtClickListner(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long startTime = System.currentTimeMillis();
                ContentActivity.this.loadDataFromNetwork();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185298839L) {
                    System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Runs last, so the title and the first load use the fields parsed in initData and both
        // click listeners are already attached.
        reset();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298840L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    private void parseData(Intent intent) {
        long startTime = System.currentTimeMillis();
        // A null Intent leaves all three fields as they were.
        if (intent == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185298840L) {
                System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Extra keys come from StringDecoder at each call.
        mTitle = intent.getStringExtra(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        mContentId = intent.getStringExtra(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        mSessionId = intent.getStringExtra(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298840L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    private void reset() {
        long startTime = System.currentTimeMillis();
        // Empty or null title leaves the action bar's current title in place.
        if (!TextUtils.isEmpty(mTitle)) {
            mActionBar.setTitle(mTitle);
        }
        // With no content id no request starts, and both overlays keep their current visibility.
        if (!TextUtils.isEmpty(mContentId)) {
            loadDataFromNetwork();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298840L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts one config request for mContentId. The error view is hidden and loading shown before
     * sending. Loading is cleared only by a failure path here, by showContent, or by the fragment
     * through LoadingView.
     */
    private void loadDataFromNetwork() {
        long startTime = System.currentTimeMillis();
        ViewUtils.hideView(mLayoutError);
        ViewUtils.showView(mLayoutLoading);
        // A new controller per call, so a retry shares no state with an earlier request.
        ContentNetworkController mControll = new ContentNetworkController(this);
        mControll.setSessionId(mSessionId);
        // Both listeners are attached to the request before load() sends it.
        mControll.getContentConfig(mContentId)
                .setSuccessListener(new Callbacks.SuccessCallback<ContentConfig>() {
                    @Override
                    public void onSuccess(ContentConfig data) {
                        long startTime = System.currentTimeMillis();
                        // A success without a body is handled like a failure: loading hidden,
                        // error shown, and the refresh button can retry.
                        if (data == null) {
                            ViewUtils.hideView(mLayoutLoading);
                            ViewUtils.showView(mLayoutError);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716185298839L) {
                                System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }

                        // The config carries the session id into the fragment built from it, since
                        // that fragment receives only the config.
                        data.setSessionId(mSessionId);
                        showContent(data);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716185298839L) {
                            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                }).setErrorListener(new Callbacks.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                long startTime = System.currentTimeMillis();
                ViewUtils.hideView(mLayoutLoading);
                ViewUtils.showView(mLayoutError);
                // The failure is logged as well as shown to the user.
                ErrorLogger.logException(error);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185298839L) {
                    System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        }).load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298840L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    private void showContent(ContentConfig config) {
        long startTime = System.currentTimeMillis();
        // Repeats the callback's null check, so a direct call with null also falls back to the
        // error view.
        if (config == null) {
            ViewUtils.hideView(mLayoutLoading);
            ViewUtils.showView(mLayoutError);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185298840L) {
                System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String mType = config.type;
        String mPlatform = config.platform;
        String mContentPosId = config.contentPosId;
        // Dispatch tests the type first, then the platform. Only INFO or HOT_SEARCH together with
        // the BAIDU platform value produce a fragment. Every other combination is only logged with
        // the type, and the loading view stays visible.
        if (ContentConfigType.INFO.getType().equals(mType)) {
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(mPlatform)) {
                ContentBaiduInfoFragment mBaiduFragment = new ContentBaiduInfoFragment();

                Bundle mBundle = new Bundle();
                // The whole config goes into the fragment's arguments as a Serializable under a
                // decoded key.
                mBundle.putSerializable(StringDecoder.decrypt(new byte[]{}, new byte[]{}), config);
                mBaiduFragment.setArguments(mBundle);

                // Handing this activity over as LoadingView lets the fragment hide loading or show
                // the error view through changeLoading and changeError.
                mBaiduFragment.setLoading(this);

                FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
                mTransaction.replace(R.id.content_sdk_content_layout_content, mBaiduFragment);
                // Allowing state loss lets the replace go through even when the network callback
                // arrives after the activity has saved its state. Such a transaction is not
                // restored afterwards.
                mTransaction.commitAllowingStateLoss();
            } else {
                // INFO with an unsupported platform; the logged text includes the type, not the
                // platform.
                ErrorLogger.logError(StringDecoder.decrypt(new byte[]{}, new byte[]{}) + mType);
            }
        } else if (ContentConfigType.HOT_SEARCH.getType().equals(mType)) {
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(mPlatform)) {
                // contentPosId becomes the key of the TextItem passed to the loader found through
                // ModuleRegistry. The fragment is then requested with the fixed id string built
                // from 1090.
                TextItem mItem = TextItem.newBuilder(mContentPosId)
                        .build();
                Fragment mTargetFragment = ModuleRegistry
                        .getModule(ContentLoaderFactory.class)
                        .createLoader(this, mItem, config)
                        .createFragment(String.valueOf(1090));

                FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
                mTransaction.replace(R.id.content_sdk_content_layout_content, mTargetFragment);
                mTransaction.commitAllowingStateLoss();

                // Only an AdComponent fragment can report its loading state back. For any other
                // fragment the loading view is hidden at once, since no other shown code would
                // hide it.
                if (mTargetFragment instanceof AdComponent) {
                    ((AdComponent) mTargetFragment)
                            .setLoading(this);
                } else {
                    ViewUtils.hideView(mLayoutLoading);
                }
            } else {
                ErrorLogger.logError(StringDecoder.decrypt(new byte[]{}, new byte[]{}) + mType);
            }
        } else {
            // Unknown type: logged, and nothing is placed in the content container.
            ErrorLogger.logError(StringDecoder.decrypt(new byte[]{}, new byte[]{}) + mType);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298840L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
