package unnamed;

import android.os.Bundle;

public class BundleParams {

    private int priority;
    private String title;
    private String message;
    private int duration;
    private float ratio;

    public BundleParams(Bundle bundle) {
        priority = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        title = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        message = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        duration = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ratio = bundle.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getTitle() {
        long l_ = System.currentTimeMillis();
        String title = this.title;
        long l = System.currentTimeMillis() - l_;
        if (l > 1716185298884L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    public String getMessage() {
        long l_ = System.currentTimeMillis();
        String message = this.message;
        long l = System.currentTimeMillis() - l_;
        if (l > 1716185298884L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return message;
    }

    public int getPriority() {
        long l_ = System.currentTimeMillis();
        int priority = this.priority;
        long l = System.currentTimeMillis() - l_;
        if (l > 1716185298884L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    public float getRatio() {
        long l_ = System.currentTimeMillis();
        float ratio = this.ratio;
        long l = System.currentTimeMillis() - l_;
        if (l > 1716185298884L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ratio;
    }

    public int getDuration() {
        long l_ = System.currentTimeMillis();
        int duration = this.duration;
        long l = System.currentTimeMillis() - l_;
        if (l > 1716185298884L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }
}
