package com.syvetor.basis.base.activity;

/** An activity with a title bar (the system action bar). */
public abstract class BaseTitleBarActivity extends BaseActivity {
}
