package com.syvetor.basis.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;

/** A page laid out from {@link #layoutResID()}; its @Autowired fields are filled when it is created. */
public abstract class LayoutBaseFragment extends BaseFragment {

    public abstract int layoutResID();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Filled in onCreate, before onCreateView, so the fields are ready when the view is built.
        ARouter.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here, because the fragment manager adds the returned view itself.
        return inflater.inflate(layoutResID(), container, false);
    }
}
