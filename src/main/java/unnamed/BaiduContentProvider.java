/*
 * Supplies the Baidu info content type: loadContent starts a FeedAdLoader for an ad code ID, and
 * createFragment builds a BaiduInfoFragment that carries the shared ContentConfig and that ID.
 * Both paths report an event through JsonEventReporter after their main work. The host item and
 * config are fixed at construction and used by both paths. The context is held only until
 * onDestroy clears it, so loads must be requested before that call.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.baidu.BaiduInfoFragment;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.Map;

public final class BaiduContentProvider implements ContentFragmentProvider {

    /**
     * Not final because onDestroy sets it to null, and loadContent reads it again on each call, so
     * a load after onDestroy hands the loader a null context.
     */
    private Context context;
    private Map<String, FeedAdLoader> loaders;

    private final TextItem host;
    private final ContentConfig config;

    public BaiduContentProvider(Context context, TextItem host, ContentConfig config) {
        this.context = context;

        this.config = config;
        this.host = host;
    }

    @Override
    public ContentType getType() {
        long start = System.currentTimeMillis();
        // The same constant is returned on every call, so this provider never reports any other
        // type.
        ContentType contentType = ContentType.INFO_BAIDU;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185306523L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentType;
    }

    @Override
    public void loadContent(String adCodeId, ContentLoadListener listener) {
        long start = System.currentTimeMillis();
        ErrorLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCodeId);
        // If the ad code ID is empty, return directly
        if (TextUtils.isEmpty(adCodeId)) {
            // TextUtils.isEmpty also treats null as empty, so a null ID takes this path too; no
            // loader is created and no event is reported.
            ErrorLogger.logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1716185306523L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A new loader is made on each call and kept in no field. Its request is built from host,
        // config and the ID, and results go to the caller's listener.
        FeedAdLoader loader = new FeedAdLoader(context, new CpuRequestBuilder(host, config, adCodeId), listener);
        loader.loadAd();

        // Runs only on the non-empty path, and only after loadAd has returned.
        JsonEventReporter.create(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(config).report();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185306523L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Fragment createFragment(String adCodeId) {
        long start = System.currentTimeMillis();
        BaiduInfoFragment fragment = new BaiduInfoFragment();

        Bundle args = new Bundle();
        // The config and ID go into the arguments bundle rather than constructor parameters,
        // because the Fragment framework keeps arguments when it recreates the fragment.
        args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), adCodeId);
        fragment.setArguments(args);

        fragment.loadInfo(host);

        JsonEventReporter.create(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(config).report();
        // The SDK's lock-screen call is made only when host.isBold() is true; otherwise nothing is
        // changed.
        if (host.isBold()) {
            AppActivity.canLpShowWhenLocked(true);
        }

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185306523L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fragment;
    }

    @Override
    public void onDestroy() {
        long start = System.currentTimeMillis();
        // The map may already be null, so it is checked before clearing. Setting both fields to
        // null releases what this provider held.
        if (loaders != null) {
            loaders.clear();
            loaders = null;
        }
        context = null;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185306523L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
