package com.syvetor.basis.base.fragment;

import androidx.fragment.app.Fragment;

/** The app's fragment base: a page that can take its host's back press. */
public abstract class BaseFragment extends Fragment {

    /** Returns true when the page handled the back press itself. */
    public boolean onBackPressed() {
        // False by default, so the host goes on with its own back handling.
        return false;
    }
}
