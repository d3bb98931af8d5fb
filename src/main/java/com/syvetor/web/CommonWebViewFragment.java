package com.syvetor.web;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.R;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.web.view.QuanWebView;

/** A tab page that shows one web page (its url in the arguments); back goes back in the page's history. */
public class CommonWebViewFragment extends LayoutBaseFragment {

    /** The argument holding the page's url. */
    public static final String ARG_URL = "url";

    /**
     * Null until onViewCreated runs.
     */
    public QuanWebView mQuanWebView;

    @Override
    public int layoutResID() {
        return R.layout.common_web_view_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mQuanWebView = view.findViewById(R.id.common_quan_web_view);
        // With no arguments or no url, the page stays blank and nothing is loaded.
        String url = getArguments() == null ? null : getArguments().getString(ARG_URL);
        if (url != null) {
            mQuanWebView.loadWebPage(url, true);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back steps through the page's own history first. Returning false lets the host handle
        // back once there is nothing left to go back to.
        if (mQuanWebView != null && mQuanWebView.canGoBack()) {
            mQuanWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // The web view is torn down with the fragment's view, before the base class handles the
        // view's destruction.
        if (mQuanWebView != null) {
            mQuanWebView.destroy();
        }
        super.onDestroyView();
    }
}
