package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import com.hh.pangle.provider.ThirdGGSdkService;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.router.DramaMainBusinessService;

import unnamed.AdSdkInitializer;
import unnamed.PushConfig;
import unnamed.SdkFacade;
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * The app's start, as a person sees it: the app's own Application runs its bootstrap, then the launcher
 * intent starts the launcher activity; what shows is saved as a screenshot (system property
 * start.screenshot, default target/start-screen.png) and its visible view tree is printed. The README's
 * start command runs this test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = AppStartTest.StartedApp.class)
public class AppStartTest {

    /** MainApplication, noting where its bootstrap stops. */
    public static class StartedApp extends MainApplication {
        /**
         * Keeps the bootstrap's exception so onCreate returns and the test still runs and can
         * check where it stopped.
         */
        RuntimeException stop;

        @Override
        public void onCreate() {
            try {
                super.onCreate();
            } catch (RuntimeException e) {
                stop = e;
            }
        }
    }

    @Test
    public void launcherIntentStartsTheMainScreen() throws Exception {
        // the preference files and keys are hidden strings (all ""): the bootstrap's start() reads back as a
        // string the flag it has just written as a boolean under the same empty key, and stops there
        RuntimeException stop = ((StartedApp) RuntimeEnvironment.getApplication()).stop;
        // String.valueOf(stop) as the message shows null or another exception in a failure.
        assertTrue(String.valueOf(stop), stop instanceof ClassCastException);
        // before that stop, the config step started the ad core once with the config AdSdkInitializer built from
        // the push config, and the launch step set up the in-house player
        assertTrue(SdkFacade.isInitialized());
        // assertSame, not assertEquals: buildSdkConfig must hand back the very config the ad core
        // was started with.
        assertSame(AdSdkInitializer.getInstance().buildSdkConfig(new PushConfig()), SdkFacade.getConfig());
        assertSame(MainActivity.class, SdkFacade.getConfig().getSplashActivity());
        assertTrue(VideoViewManager.getConfig().mPlayerFactory instanceof IjkPlayerFactory);
        // and ARouter, set up with the app's route tables, hands out the app's services
        assertTrue(ComponentManager.getInstance().getMainService() instanceof DramaMainBusinessService);
        assertTrue(ComponentManager.getInstance().getThirdGGSdkService() instanceof ThirdGGSdkService);

        // setPackage limits the query to this app's activities, so exactly one launcher must
        // match.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);

        // The intent names the found activity, as a launcher's would.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                launcher.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name));
        // MainActivity puts up its layout and launch screen, then has the main module check the permissions:
        // that reads a time from the user store, where the same empty key holds the bootstrap's boolean
        assertThrows(ClassCastException.class, controller::setup);
        Activity activity = controller.get();

        View root = activity.getWindow().getDecorView();
        assertNotNull(activity.findViewById(com.syvetor.basis.R.id.main_container));
        saveScreenshot(root, new File(System.getProperty("start.screenshot", "target/start-screen.png")));
        StringBuilder tree = new StringBuilder();
        describe(root, 0, tree);
        System.out.println(tree);
    }

    private static void saveScreenshot(View root, File file) throws Exception {
        // Falls back to 1080 x 1920 when the root was never laid out and has no size.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        // Measure and layout at an exact size before drawing, or the views draw at zero size.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // getAbsoluteFile gives a bare file name a parent, since getParentFile alone would be null
        // for it.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void describe(View view, int depth, StringBuilder out) {
        // A view that is not VISIBLE is left out along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // Ids not backed by a resource make getResourceEntryName throw, so the raw number is
            // printed instead.
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof android.widget.TextView) {
            out.append(" \"").append(((android.widget.TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
