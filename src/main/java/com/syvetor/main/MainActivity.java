package com.syvetor.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.exception.HandlerException;
import com.syvetor.basis.R;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.main.view.SplashScreen;

import unnamed.DebugConfig;
import unnamed.DebugMenuLauncher;
import unnamed.PermissionListener;
import unnamed.RouteInfo;

/**
 * The launcher: shows the launch screen, has the main business module check the permissions, then
 * gets the main page's fragment from it and shows it; its lifecycle and back key go to that module.
 * In debug builds the menu key opens the debug menu.
 */
public class MainActivity extends AppCompatActivity {

    private static final String TAG = "MainActivity";

    private IMainBusinessService mainService;
    private SplashScreen splashScreen;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        // The service hears about creation before the launch screen or the permission check.
        mainService = ComponentManager.getInstance().getMainService();
        mainService.onMainActivityCreated(this, savedInstanceState);
        splashScreen = new SplashScreen(this);
        // The launch screen covers main_container until the main fragment replaces it.
        splashScreen.show(findViewById(R.id.main_container));
        // Granted or denied, the main page loads. The answer changes only when it loads.
        mainService.checkPermission(new PermissionListener() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onGranted() {
                loadMainFragment();
            }

            @Override
            public void onDenied() {
                loadMainFragment();
            }
        });
    }

    private void loadMainFragment() {
        Uri data = getIntent().getData();
        // The deep link, if any, goes in as both parts of RouteInfo. It is null when launched
        // without data.
        String url = data == null ? null : data.toString();
        try {
            mainService.loadMainFragment(this, new RouteInfo(url, url), fragment -> {
                // The fragment may arrive after the activity has started finishing. Committing
                // then is skipped.
                if (isFinishing()) {
                    return;
                }
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_container, fragment)
                        .commitAllowingStateLoss();
                // Removed only after the replace is queued, so there is never a blank container.
                splashScreen.dismiss();
                mainService.onMainPageShown(this);
            });
        } catch (HandlerException e) {
            // the main page's route path is a hidden string here: ARouter refuses it and the launch screen stays
            Log.w(TAG, "main page route not available", e);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later calls to getIntent, as in loadMainFragment, see the new deep link.
        setIntent(intent);
        mainService.onMainIntent(this, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mainService.onMainActivityResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mainService.onMainActivityPaused(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mainService.onMainActivityResult(requestCode, resultCode, data);
    }

    /** In debug builds the menu key opens the debug menu. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Outside debug builds, the menu key keeps its normal handling.
        if (keyCode == KeyEvent.KEYCODE_MENU && DebugConfig.isDebug()) {
            DebugMenuLauncher.showDebugMenu(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The back key goes first to the fragment, then to the service, then to the default
        // finish.
        Fragment page = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if (page instanceof LayoutBaseFragment && ((LayoutBaseFragment) page).onBackPressed()) {
            return;
        }
        if (mainService.interceptBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
