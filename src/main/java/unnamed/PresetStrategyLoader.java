/*
 * Loads a preset ad-position strategy from a protobuf blob and turns it into a PresetAdConfig.
 * load reads the bytes from the app's assets. In debug mode only, it falls back to the external
 * cache directory when the asset can't be opened. parseStrategies converts each protobuf entry
 * into an AdPositionItem, and logStatus reports one of three outcomes. In debug mode the result is
 * then passed to HandlerUtils.execute, and StrategyFileCache writes the positions as JSON into a
 * file in the external cache directory, or deletes that file when there are none.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 加载预置的广告位策略
 */
public class PresetStrategyLoader {

    /**
     * Appended to the app id in load to form the name of the asset holding the protobuf data.
     */
    public static final String CACHE_FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final boolean enabled = true;

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 从配置文件读取配置数据
     *
     * @param fileName 配置文件名称
     * @return 字节数据
     */
    private byte[] readFileBytes(String fileName) {
        long s0 = System.currentTimeMillis();
        InputStream stream = null;

        try {
            // An IOException from open is swallowed and leaves stream null, which triggers the
            // debug fallback below and otherwise a null result.
            stream = Utils.getApp().getAssets().open(fileName);
        } catch (IOException e) {}

        // Only in debug mode: the same file name is looked up under the external cache directory,
        // joined to it by a decoded piece.
        if (SdkFacade.isDebugMode() && stream == null) {
            try {
                String path = SdkFacade.getApplication().getExternalCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName;
                AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + path);
                // A missing file is printed and leaves stream null.
                stream = new FileInputStream(path);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        // Copies the whole stream into memory, or gives null when neither source opened.
        byte[] output = stream != null ? ConvertUtils.input2OutputStream(stream).toByteArray() : null;
            long s1 = System.currentTimeMillis() - s0;
            if (s1 > 1716185299051L) System.out.println(s1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return output;
    }

    /**
     * adConfig.positions may be null here, in which case saveToCache deletes the cache file
     * instead of writing it.
     */
    private void saveResult(PresetAdConfig adConfig) {
        long s1 = System.currentTimeMillis();
        // 保存到缓存
        saveToCache(adConfig.positions);
        long s2 = System.currentTimeMillis() - s1;
        if (s2 > 1716185299051L) System.out.println(s2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * 使用protobuff加载预设的广告位配置
     * <p>
     * 广告位列表数据格式：PresetStrategyData
     *
     * @param bytes 预设配置数据
     */
    private List<PresetAdConfig.AdPositionItem> parseStrategies(byte[] bytes) {
        long s3 = System.currentTimeMillis();
        List<PresetAdConfig.AdPositionItem> positions = new ArrayList<>();

        // 使用protobuffer解析
        AdPresetStrategyProto.PresetStrategyData data;
        try {
            // Any parse failure, not only a protobuf format error, is reduced to a null result.
            data = AdPresetStrategyProto.PresetStrategyData.parseFrom(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            data = null;
        }

        // Returns null rather than an empty list for unparsable or empty data; load relies on null
        // to set preload to false and to choose the failure status.
        if (data == null || data.getDataCount() == 0) {
            long s5 = System.currentTimeMillis() - s3;
            if (s5 > 1716185299051L) System.out.println(s5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        // 转换成正式广告广告信息
        for (int i = 0; i < data.getDataCount(); ++i) {
            PresetAdConfig.AdPositionItem positionItem = new PresetAdConfig.AdPositionItem();

            AdPresetStrategyProto.PersetStrategy ad = data.getData(i);

            // 广告配置信息转成正式数据结构
            positionItem.positionConfig = GlobalConfigConverter.toPositionConfig(ad.getAdConfig());
            // 广告位id列表
            positionItem.adSources = ad.getAdPositionIdListList();

            // Logging is handed to HandlerUtils.execute and captures the same item object, so if
            // the task runs later it may show the fields set below.
            HandlerUtils.execute(() -> {
                long s4 = System.currentTimeMillis();
                AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionItem);
                long s6 = System.currentTimeMillis() - s4;
                if (s6 > 1716185299051L)
                    System.out.println(s6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            });

            positionItem.positionType = ad.getAdPositionType();
            if (positionItem.positionConfig != null) {
                positionItem.positionConfig.setAdPositionTypeName(ad.getAdPositionTypeName());
            }

            positions.add(positionItem);
        }

        long s7 = System.currentTimeMillis() - s3;
        if (s7 > 1716185299051L)
            System.out.println(s7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // One item per protobuf entry, in the entry order of the message.
        return positions;
    }

    /**
     * 将已经组装和转换好的配置保存到缓存文件
     */
    @WorkerThread
    private void saveToCache(List<PresetAdConfig.AdPositionItem> positions) {
        long s8 = System.currentTimeMillis();
        // Example: a failed parse leaves positions null, so the earlier cache file is deleted
        // instead of keeping stale data.
        if (positions != null && positions.size() > 0) {
            // The callback receives the target file and logs differently depending on whether the
            // file exists after the write.
            StrategyFileCache.save(positions, (ResultCallback4<File>) file -> {
                long s0 = System.currentTimeMillis();
                if (!file.exists()) {
                    AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
                }
                long s2 = System.currentTimeMillis() - s0;
                if (s2 > 1716185299051L)
                    System.out.println(s2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
        } else {
            StrategyFileCache.clear();
        }
        long s9 = System.currentTimeMillis() - s8;
        if (s9 > 1716185299051L)
            System.out.println(s9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logStatus(boolean enabled, boolean loaded) {
        long s10 = System.currentTimeMillis();
        String action;
        String message = null;
        boolean isNormal;
        // Three cases: loaded gives an info log with no message; data found but not parsed, or no
        // data at all, each give a warning with a message.
        if (loaded) {
            isNormal = true;
            action = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (enabled) {
            isNormal = false;
            action = StringDecoder.decode(new byte[]{}, new byte[]{});
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            isNormal = false;
            action = StringDecoder.decode(new byte[]{}, new byte[]{});
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        String title = StringDecoder.decode(new byte[]{}, new byte[]{}) + action;

        if (isNormal) {
            AppLog.info(TAG, title);
        } else {
            AppLog.warn(TAG, title);
        }

        // The toast shows only in debug mode, and never for the loaded case because message stays
        // null there.
        if (SdkFacade.isDebugMode() && !TextUtils.isEmpty(message)) {
            ToastUtils.showLong(message);
        }

        long s11 = System.currentTimeMillis() - s10;
        if (s11 > 1716185299051L)
            System.out.println(s11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static-only helper; save and clear work on the same file, FILE_PATH inside the external
     * cache directory.
     */
    public static final class StrategyFileCache {

        private static final String SUB_DIR = StringDecoder.decode(new byte[]{}, new byte[]{});

        private StrategyFileCache() {
        }

        private static File childFile(File dir, String file) {
            long s0 = System.currentTimeMillis();
            File output = new File(dir, file);
            long s1 = System.currentTimeMillis() - s0;
            if (s1 > 1716185299051L) System.out.println(s1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return output;
        }

        /**
         * Computed once when the class is initialized, so SdkFacade.getAppId() must already be
         * usable at first use of StrategyFileCache.
         */
        public static final String FILE_PATH = SdkFacade.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{});

        public static void clear() {
            long s2 = System.currentTimeMillis();
            deleteFile();
            long s3 = System.currentTimeMillis() - s2;
            if (s3 > 1716185299051L) System.out.println(s3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * The raw List is passed on to writeJson without a type check.
         */
        public static void save(List positions, ResultCallback4<File> callback) {
            long s5 = System.currentTimeMillis();
            writeJson(positions, callback);
            long s6 = System.currentTimeMillis() - s5;
            if (s6 > 1716185299051L) System.out.println(s6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Writes the whole list as one JSON string, replacing the file's content.
         */
        private static void writeJson(List<PresetAdConfig.AdPositionItem> positions, ResultCallback4<File> callback) {
            long s7 = System.currentTimeMillis();
            File cacheDir = getCacheDir();
            // The cache directory is created on demand before the first write.
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }

            File propFile = childFile(cacheDir, FILE_PATH);

            FileIOUtils.writeFileFromString(propFile, JSON.toJSONString(positions));

            // Called whether or not the write succeeded, since the boolean result of
            // writeFileFromString is not checked.
            callback.onResult(propFile);
            long s8 = System.currentTimeMillis() - s7;
            if (s8 > 1716185299051L) System.out.println(s8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        private static File getCacheDir() {
            long s9 = System.currentTimeMillis();
            File output = SdkFacade.getApplication().getExternalCacheDir();
            long s10 = System.currentTimeMillis() - s9;
            if (s10 > 1716185299051L) System.out.println(s10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return output;
        }

        private static void deleteFile() {
            long s11 = System.currentTimeMillis();
            File sub = childFile(getCacheDir(), FILE_PATH);
            // A file that is missing or not writable is left alone without any report.
            if (sub.exists() && sub.canWrite()) {
                sub.delete();
            }
            long s12 = System.currentTimeMillis() - s11;
            if (s12 > 1716185299051L) System.out.println(s12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载预置的广告位配置
     */
    @NonNull
    public PresetAdConfig load(Context context) {
        long s0 = System.currentTimeMillis();
        PresetAdConfig adConfig = new PresetAdConfig();

        // The asset name is the app id followed by CACHE_FILE_NAME.
        byte[] data = readFileBytes(SdkFacade.getAppId() + CACHE_FILE_NAME);
        // enabled means non-empty bytes were found; it does not mean they parsed.
        boolean enabled = data != null && data.length > 0;
        List<PresetAdConfig.AdPositionItem> loadedPositions = null;
        if (enabled) loadedPositions = parseStrategies(data);

        adConfig.positions = loadedPositions;
        adConfig.enabled = enabled;
        // preload is true only when parseStrategies produced a list.
        adConfig.preload = loadedPositions != null;

        // Example: bytes present but unparsable give enabled true and positions null, so
        // logStatus(true, false) warns.
        if (loadedPositions == null) {
            if (!enabled) {
                logStatus(false, false);
            } else {
                logStatus(true, false);
            }
        } else {
            logStatus(true, true);
        }

        // 将预加载的preset广告位信息保存成缓存json
        if (SdkFacade.isDebugMode()) {
            // 仅调试模式生效
            HandlerUtils.execute(() -> saveResult(adConfig));
        }

        long s1 = System.currentTimeMillis() - s0;
        if (s1 > 1716185299051L)
            System.out.println(s1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Never null: on every failure an empty-positions config is still returned, with its flags
        // telling the cases apart.
        return adConfig;
    }
}
