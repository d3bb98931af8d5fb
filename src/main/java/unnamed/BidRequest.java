/*
 * Describes the JSON shape of a bid request for fastjson. Each @JSONField maps a Java field to its
 * short wire key, and the nested static classes give the imp, app, ext and device objects. The
 * classes hold public fields only and contain no logic, so whatever the caller assigns is what
 * gets converted.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest {
    @JSONField(name = "imp")
    public List<Impression> impressions;

    /**
     * May be left null. Under fastjson's default settings, null fields are skipped rather than
     * written as null.
     */
    @JSONField(name = "cur")
    @Nullable
    public List<String> currencies;

    @JSONField(name = "app")
    public App app;

    @JSONField(name = "ext")
    public BidExt bidExt;

    @JSONField(name = "device")
    public Device device;

    @JSONField(name = "id")
    public String requestId;

    /**
     * Every member is optional in practice. With only impressionId set, fastjson's default output
     * holds just the id key, because the null strings and the null video are skipped.
     */
    public static class Impression {
        @JSONField(name = "video")
        @Nullable
        public Video video;

        @JSONField(name = "id")
        public String impressionId;

        @JSONField(name = "tagid")
        public String tagId;

        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;

        public static class Video {
            /**
             * The durations are boxed Integers so they can stay null and drop out of the JSON.
             * width and height are primitive ints, so they are always written, as 0 if never set.
             */
            @JSONField(name = "minduration")
            @Nullable
            public Integer minDuration;

            @JSONField(name = "w")
            public int width;

            @JSONField(name = "h")
            public int height;

            @JSONField(name = "maxduration")
            @Nullable
            public Integer maxDuration;
        }
    }

    public static class App {
        @JSONField(name = "id")
        public String appId;

        @JSONField(name = "name")
        @Nullable
        public String appName;

        @JSONField(name = "bundle")
        public String bundle;
    }

    /**
     * The three flags are Boolean rather than boolean, so an unknown value can stay null and be
     * omitted instead of defaulting to false.
     */
    public static class BidExt {
        @JSONField(name = "buyer_id")
        public String buyerId;

        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean wxInstalled;

        @JSONField(name = "support_h265")
        @Nullable
        public Boolean supportsH265;

        @JSONField(name = "support_splash_zoomout")
        @Nullable
        public Boolean supportsSplashZoomout;

        @JSONField(name = "opensdk_ver")
        @Nullable
        public String opensdkVersion;
    }

    /**
     * width, height and connectionType are primitives and are always serialized, defaulting to 0.
     */
    public static class Device {
        @JSONField(name = "w")
        public int width;

        @JSONField(name = "ip")
        public String ip;

        @JSONField(name = "h")
        public int height;

        @JSONField(name = "didmd5")
        public String didMd5;

        @JSONField(name = "geo")
        @Nullable
        public Geo geo;

        @JSONField(name = "ifa")
        public String advertisingId;

        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;

        @JSONField(name = "connectiontype")
        public int connectionType;

        @JSONField(name = "ipv6")
        public String ipv6;

        @JSONField(name = "make")
        @Nullable
        public String make;

        @JSONField(name = "osv")
        @Nullable
        public String osVersion;

        /**
         * os is the only field with an initializer, so a freshly built Device already carries an
         * os entry unless the caller sets it to null.
         */
        @JSONField(name = "os")
        @Nullable
        public String os = StringDecoder.decode(new byte[]{}, new byte[]{});

        @JSONField(name = "ext")
        public DeviceExt deviceExt;

        @JSONField(name = "model")
        @Nullable
        public String model;

        @JSONField(name = "ua")
        public String userAgent;

        @JSONField(name = "language")
        @Nullable
        public String language;

        /**
         * Coordinates are Strings, so they are written as JSON strings under lat and long, not as
         * numbers.
         */
        public static class Geo {
            @JSONField(name = "lat")
            public String latitude;

            @JSONField(name = "country")
            public String country;

            @JSONField(name = "long")
            public String longitude;
        }

        /**
         * Serialized as the device's own ext object, which is separate from the top-level BidExt
         * that also uses the key ext.
         */
        public static class DeviceExt {
            @JSONField(name = "oaid")
            public String oaid;

            @JSONField(name = "android_id")
            public String androidId;

            @JSONField(name = "time_zone")
            @Nullable
            public String timeZone;
        }
    }
}
