/*
 * Wraps another ContentItem and answers every ContentItem and ContentInfo2 call by forwarding it
 * to that wrapped item. Most forwarding methods read System.currentTimeMillis before and after the
 * call and print the elapsed milliseconds to standard output only when they exceed a fixed
 * threshold. onClick also reports the click to the Sensors Data auto-track helper after the
 * wrapped item has handled it. The only state is the wrapped item, fixed at construction, so every
 * answer comes straight from it and nothing is cached between calls.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * Serves as both ContentInfo2 and ContentItem, so callers can pass one object wherever either type
 * is expected while all data still comes from the wrapped item.
 */
public class ClickableItem implements ContentInfo2, ContentItem {

    /**
     * The single source of every value this class returns; it is final and set once, so the
     * wrapper can never switch to another item.
     */
    private final ContentItem delegate;

    /**
     * The delegate is stored without a null check, so a null argument is only noticed when the
     * first forwarded method dereferences it and throws NullPointerException.
     */
    public ClickableItem(ContentItem delegate) {
        this.delegate = delegate;
    }

    @Override
    public InfoType getInfoType() {
        // Timing pattern repeated in most methods below: read the wall clock, make the delegate
        // call, read the clock again and subtract. For example, a start of 1000 and an end of 1003
        // give a time of 3, which is printed only if it is strictly greater than the threshold.
        long startTime = System.currentTimeMillis();
        InfoType result = delegate.getInfoType();
        long endTime = System.currentTimeMillis();
        long time = endTime-startTime;
        // The comparison is strict, so an elapsed time equal to the threshold prints nothing. A
        // backward clock step makes the difference negative, which also prints nothing.
        if (time>1716185298837L) {
            System.out.println(time+StringDecoder.decode(new byte []{},new byte [] {}));
        }
        // The delegate's value is returned unchanged whether or not anything was printed, so the
        // timing never affects the result.
        return result;
    }

    @Override
    public List<String> getTags() {
        long startTime = System.currentTimeMillis();
        // The list is handed back as the delegate returned it, so changes a caller makes to it act
        // on whatever object the delegate gave out.
        List<String> result = delegate.getTags();
        long endTime = System.currentTimeMillis();
        long time = endTime-startTime;
        if (time>1716185298837L) {
            System.out.println(time+StringDecoder.decode(new byte []{},new byte [] {}));
        }
        return result;
    }

    @Override
    public String getAuthor() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getAuthor();
        long endTime = System.currentTimeMillis();
        long time = endTime-startTime;
        if (time>1716185298837L) {
            System.out.println(time+StringDecoder.decode(new byte []{},new byte [] {}));
        }
        return result;
    }

    @Override
    public int getCommentCount() {
        long startTime = System.currentTimeMillis();
        // Count values pass through as plain ints with no bounds or defaults added here.
        int result = delegate.getCommentCount();
        long endTime = System.currentTimeMillis();
        long time = endTime-startTime;
        if (time>1716185298837L) {
            System.out.println(time+StringDecoder.decode(new byte []{},new byte [] {}));
        }
        return result;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getDescription();
        long endTime = System.currentTimeMillis();
        long time = endTime-startTime;
        if (time>1716185298837L) {
            System.out.println(time+StringDecoder.decode(new byte []{},new byte [] {}));
        }
        return result;
    }

    @Override
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getLabel();
        long endTime = System.currentTimeMillis();
        long time = endTime-startTime;
        if (time>1716185298837L) {
            System.out.println(time+StringDecoder.decode(new byte []{},new byte [] {}));
        }
        return result;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getTitle();
        long endTime = System.currentTimeMillis();
        long time = endTime-startTime;
        if (time>1716185298837L) {
            System.out.println(time+StringDecoder.decode(new byte []{},new byte [] {}));
        }
        return result;
    }

    @Override
    public ContentType getType() {
        long startTime = System.currentTimeMillis();
        ContentType result = delegate.getType();
        long endTime = System.currentTimeMillis();
        long time = endTime-startTime;
        if (time>1716185298837L) {
            System.out.println(time+StringDecoder.decode(new byte []{},new byte [] {}));
        }
        return result;
    }

    @Override
    public String getUpdateTime() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getUpdateTime();
        long endTime = System.currentTimeMillis();
        long time = endTime-startTime;
        if (time>1716185298837L) {
            System.out.println(time+StringDecoder.decode(new byte []{},new byte [] {}));
        }
        return result;
    }

    @Override
    public int getVideoDuration() {
        long startTime = System.currentTimeMillis();
        int result = delegate.getVideoDuration();
        long endTime = System.currentTimeMillis();
        long time = endTime-startTime;
        if (time>1716185298837L) {
            System.out.println(time+StringDecoder.decode(new byte []{},new byte [] {}));
        }
        return result;
    }

    @Override
    public boolean isPlayable() {
        long startTime = System.currentTimeMillis();
        boolean result = delegate.isPlayable();
        long endTime = System.currentTimeMillis();
        long time = endTime-startTime;
        // This method and several later ones compare against a threshold one millisecond larger
        // than the other methods use. The steps are otherwise identical.
        if (time>1716185298838L) {
            System.out.println(time+StringDecoder.decode(new byte []{},new byte [] {}));
        }
        return result;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The timed window here covers both the delegate's click handling and the analytics call.
        // The printed time therefore includes the tracking cost.
        long startTime = System.currentTimeMillis();
        // The delegate handles the click first. If it throws, the tracking call below and the
        // timing print are both skipped and the exception reaches the caller.
        delegate.onClick(v);
        // Reports the click on the same view to the Sensors Data auto-track helper, matching the
        // @SensorsDataInstrumented marker on this method.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long endTime = System.currentTimeMillis();
        long time = endTime-startTime;
        if (time>1716185298837L) {
            System.out.println(time+StringDecoder.decode(new byte []{},new byte [] {}));
        }
    }

    @Override
    public void onImpression(View v) {
        long startTime = System.currentTimeMillis();
        // Impressions are forwarded without any analytics call, unlike onClick, so only the
        // delegate's own handling runs.
        delegate.onImpression(v);
        long endTime = System.currentTimeMillis();
        long time = endTime-startTime;
        if (time>1716185298837L) {
            System.out.println(time+StringDecoder.decode(new byte []{},new byte [] {}));
        }
    }

    @Override
    public String getCoverUrl() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getCoverUrl();
        long endTime = System.currentTimeMillis();
        long time = endTime-startTime;
        if (time>1716185298838L) {
            System.out.println(time+StringDecoder.decode(new byte []{},new byte [] {}));
        }
        return result;
    }

    @Override
    public boolean isNeedDownloadApp() {
        // Forwarded with no timing at all, so a slow delegate here never produces output.
        return delegate.isNeedDownloadApp();
    }

    @Override
    public String getBrandName() {
        // Also forwarded directly with no timing, like isNeedDownloadApp.
        return delegate.getBrandName();
    }

    @Override
    public int getLikeCount() {
        long startTime = System.currentTimeMillis();
        int result = delegate.getLikeCount();
        long endTime = System.currentTimeMillis();
        long time = endTime-startTime;
        if (time>1716185298837L) {
            System.out.println(time+StringDecoder.decode(new byte []{},new byte [] {}));
        }
        return result;
    }

    @Override
    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        // The timestamp is returned as the delegate's long value, with no unit conversion here.
        long result = delegate.getTimestamp();
        long endTime = System.currentTimeMillis();
        long time = endTime-startTime;
        if (time>1716185298838L) {
            System.out.println(time+StringDecoder.decode(new byte []{},new byte [] {}));
        }
        return result;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        List<String> result = delegate.getImageUrls();
        long endTime = System.currentTimeMillis();
        long time = endTime-startTime;
        if (time>1716185298837L) {
            System.out.println(time+StringDecoder.decode(new byte []{},new byte [] {}));
        }
        return result;
    }

    @Override
    public String getSource() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getSource();
        long endTime = System.currentTimeMillis();
        long time = endTime-startTime;
        if (time>1716185298838L) {
            System.out.println(time+StringDecoder.decode(new byte []{},new byte [] {}));
        }
        return result;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getIconUrl();
        long endTime = System.currentTimeMillis();
        long time = endTime-startTime;
        if (time>1716185298838L) {
            System.out.println(time+StringDecoder.decode(new byte []{},new byte [] {}));
        }
        return result;
    }

    @Override
    public String getAppPackageName() {
        long startTime = System.currentTimeMillis();
        // The app-detail getters from here to the end all time their delegate call against the
        // larger threshold and return the delegate's string unchanged, including null.
        String result = delegate.getAppPackageName();
        long endTime = System.currentTimeMillis();
        long time = endTime-startTime;
        if (time>1716185298838L) {
            System.out.println(time+StringDecoder.decode(new byte []{},new byte [] {}));
        }
        return result;
    }

    @Override
    public String getAppVersion() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getAppVersion();
        long endTime = System.currentTimeMillis();
        long time = endTime-startTime;
        if (time>1716185298838L) {
            System.out.println(time+StringDecoder.decode(new byte []{},new byte [] {}));
        }
        return result;
    }

    @Override
    public String getAppPermissionUrl() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getAppPermissionUrl();
        long endTime = System.currentTimeMillis();
        long time = endTime-startTime;
        if (time>1716185298838L) {
            System.out.println(time+StringDecoder.decode(new byte []{},new byte [] {}));
        }
        return result;
    }

    @Override
    public String getAppPrivacyUrl() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getAppPrivacyUrl();
        long endTime = System.currentTimeMillis();
        long time = endTime-startTime;
        if (time>1716185298838L) {
            System.out.println(time+StringDecoder.decode(new byte []{},new byte [] {}));
        }
        return result;
    }

    @Override
    public String getAppPublisher() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getAppPublisher();
        long endTime = System.currentTimeMillis();
        long time = endTime-startTime;
        if (time>1716185298838L) {
            System.out.println(time+StringDecoder.decode(new byte []{},new byte [] {}));
        }
        return result;
    }
}
