/*
 * Fetches the ad configuration for one position described by a ScoreRecord, preferring a preset
 * cached config and otherwise asking the server, with stored or built-in configs as a fallback
 * when the request fails. The success path and the error path both end in deliverConfig, which
 * fills a missing ip, copies position-level fields onto every ad and bid item, and then hands the
 * config to the record's handler. Configs that pass the success path are written to AdCacheStore.
 * A single shared instance holds the application context and the request service, and it also
 * loads product-to-position mappings, high-eCPM pool configs and preload settings, each reported
 * through a ResultCallback3.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PositionConfigManager {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so the double-checked locking in getInstance never lets another thread see a
     * half-built instance.
     */
    private static volatile PositionConfigManager instance;
    private final Context appContext;
    private final AdRequestService configLoader;
    private final BottomAdPoolLoader cacheHelper;

    private PositionConfigManager(Context context) {
        // Only the application context is kept, so the long-lived singleton does not hold on to an
        // Activity passed by a caller.
        this.appContext = context.getApplicationContext();
        this.configLoader = new AdRequestService(this.appContext);
        this.cacheHelper = new BottomAdPoolLoader();
    }

    // Uses the preset cached config when available, otherwise requests it from the server.
    public void loadAdConfig(final ScoreRecord scoreRecord) {
        // Every config, whether it comes from the preset cache or from the server, goes through
        // requestConfig; errorListener is reached only on the network path.
        Response2.SuccessListener successListener = (Response2.SuccessListener<PositionConfigBean>) it -> requestConfig(scoreRecord, it);
        Response2.ErrorListener errorListener = error -> onConfigError(scoreRecord, error);
        AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The preset cache is used only when the holder enables it and actually has a config;
        // otherwise the code falls through to the server request.
        PositionConfigHolder positionConfigDTO = AdManagerImpl.getInstance().checkAd(scoreRecord.getUrl(), scoreRecord.isEnabled());
        if (positionConfigDTO.presetCacheEnabled) {
            PositionConfigBean config = positionConfigDTO.getPositionConfig();
            if (config != null) {
                AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + scoreRecord.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // With usePresetCache set, shouldFetchRemote later returns false, so requestConfig
                // stores this config through cachePositionConfig and not savePositionConfig.
                config.setUsePresetCache(true);
                successListener.onResponse(config);
                return;
            }
        }
        this.configLoader.requestAdConfig(scoreRecord, successListener, errorListener);
    }

    private void requestConfig(final ScoreRecord scoreRecord, final PositionConfigBean positionConfigDTO) {
        // The url is registered as a cache key before any load or save for it in this method.
        AdCacheStore.registerKey(scoreRecord.getUrl());
        PositionConfigBean config = positionConfigDTO;
        if (config != null) {
            // A config on the success path is marked as not coming from local cache; onConfigError
            // sets this flag to true instead.
            config.setLocalCacheConfig(false);
            // When the server asks for the previous strategy, the stored config for this url
            // replaces the response. If nothing is stored, config becomes null and the server
            // response is delivered as it is.
            if (config.isUsePreStg()) {
                AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + scoreRecord.getUrl());
                config = AdCacheStore.loadPositionConfig(scoreRecord.getUrl());
                if (config != null) {
                    if (SdkFacade.isDebugMode()) {
                        AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
                    }
                    config.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } else {
            config = null;
        }

        // The last argument falls back to the original response when the stored lookup returned
        // null, so a usePreStg reply with no stored config is still delivered.
        deliverConfig(scoreRecord, new AdListener4() {
            @Override
            public void onPositionConfig(PositionConfigBean config) {
                if (config != null) {
                    // Only configs that pass shouldFetchRemote are persisted with
                    // savePositionConfig; preset, prior-strategy and bid-without-scores configs go
                    // to cachePositionConfig.
                    if (PositionConfigManager.canUseConfig(PositionConfigManager.this, scoreRecord, config)) {
                        AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + scoreRecord.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdCacheStore.savePositionConfig(scoreRecord.getUrl(), config);
                    } else {
                        AdCacheStore.cachePositionConfig(scoreRecord.getUrl(), config);
                    }
                }
                // With no handler on the record, the config is still stored but nobody is
                // notified.
                if (scoreRecord.getHandler() != null) {
                    scoreRecord.getHandler().onPositionConfig(config);
                }
            }

            @Override
            public void logEvent(int errorCode, String errorMessage) {
                if (scoreRecord.getHandler() != null) {
                    scoreRecord.getHandler().logEvent(errorCode, errorMessage);
                }
            }
        }, config != null ? config : positionConfigDTO);
    }

    /**
     * Static bridge so the anonymous listener inside requestConfig can call the private check on
     * this manager.
     */
    public static boolean canUseConfig(final PositionConfigManager manager, final ScoreRecord scoreRecord, PositionConfigBean config) {
        return manager.shouldFetchRemote(scoreRecord, config);
    }

    private boolean shouldFetchRemote(final ScoreRecord scoreRecord, final PositionConfigBean positionConfigDTO) {
        // A bid-strategy config counts as lacking scores when the list is null or empty; for
        // example, bidStrategy true with an empty scores list makes this true and the method
        // return false.
        boolean bidWithoutScores = positionConfigDTO.isBidStrategy() && (scoreRecord.getScores() == null || scoreRecord.getScores().size() == 0);
        boolean isUsePreStg = positionConfigDTO.isUsePreStg();
        boolean isPresetCache = positionConfigDTO.isUsePresetCache();
        // The result is true only when none of the three conditions holds.
        boolean isEnableRequest = !isUsePreStg && !bidWithoutScores && !isPresetCache;
        // Only the prior-strategy and missing-scores reasons are logged; a preset-cache config is
        // rejected without a message.
        if (AppLog.isEnabled() && !isEnableRequest) {
            if (isUsePreStg) {
                AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + scoreRecord.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (bidWithoutScores) {
                AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + scoreRecord.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return isEnableRequest;
    }

    private void deliverConfig(final ScoreRecord scoreRecord, final AdListener4 listener, final PositionConfigBean positionConfigBean) {
        if (positionConfigBean != null) {
            // The feature-switch refresh for algorithm strategies happens before the listener
            // check, so it runs even when no listener is given.
            if (positionConfigBean.isAlgStrategy()) {
                FeatureSwitch.getInstance().refreshIfNeeded();
            }
        }
        if (listener == null) {
            return;
        }
        // A null or empty config is reported as error -1 and never passed to onPositionConfig.
        if (positionConfigBean == null || positionConfigBean.isEmpty()) {
            listener.logEvent(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The ip must be filled before propagateItemFields, because every item copies the config's
        // ip.
        if (TextUtils.isEmpty(positionConfigBean.getIp())) {
            positionConfigBean.setIp(FeatureSwitch.getInstance().getDescription());
        }
        // The record's title is passed as the product ID and its url as the position ID for both
        // the ad items and the bid items.
        propagateItemFields(scoreRecord.getTitle(), scoreRecord.getUrl(), positionConfigBean, positionConfigBean.getAdConfig());
        propagateItemFields(scoreRecord.getTitle(), scoreRecord.getUrl(), positionConfigBean, positionConfigBean.getBidConfigs());
        listener.onPositionConfig(positionConfigBean);
    }

    /**
     * Overwrites each item's identity, strategy and limit fields with the parent config's values,
     * so items can be used without their parent; a null list is skipped. The parent's show limit
     * becomes each item's max show count.
     */
    private void propagateItemFields(final String adProductID, final String adPositionID, final PositionConfigBean config, final ArrayList<PositionConfigBean.PositionConfigItem> arrayList) {
        if (arrayList == null) {
            return;
        }
        for (PositionConfigBean.PositionConfigItem positionConfigItem : arrayList) {
            positionConfigItem.setVAdPosId(config.getVAdPosId());
            positionConfigItem.setVadPosName(config.getVadPosName());
            positionConfigItem.setAdProductID(adProductID);
            positionConfigItem.setAdPositionID(adPositionID);
            positionConfigItem.setStgId(config.getStgId());
            positionConfigItem.setStgName(config.getStgName());
            positionConfigItem.setCrowdId(config.getCrowdId());
            positionConfigItem.setModuleId(config.getModuleId());
            positionConfigItem.setModuleName(config.getModuleName());
            positionConfigItem.setCpAdPosId(config.getCpAdPosId());
            positionConfigItem.setAdPosName(config.getAdPosName());
            positionConfigItem.setAdPositionType(config.getAdPositionType());
            positionConfigItem.setAdPositionTypeName(config.getAdPositionTypeName());
            positionConfigItem.setMaxShowCount(config.getShowLimit());
            positionConfigItem.setEcpmLimit(config.getEcpmLimit());
            positionConfigItem.setMuted(config.getMuted());
            positionConfigItem.setIp(config.getIp());
            positionConfigItem.setAutoStrategyId(config.getAutoStrategyId());
            positionConfigItem.setAutoStrategyType(config.getAutoStrategyType());
            positionConfigItem.setBidStrategyType(config.getBidStrategyType());
            positionConfigItem.setUsePresetCache(config.isUsePresetCache());
            positionConfigItem.setUseLocalStgReason(config.getUseLocalStgReason());
        }
    }

    private void onConfigError(final ScoreRecord scoreRecord, final VolleyError volleyError) {
        PositionConfigBean pd = null;
        // On NoConnectionError no fallback is tried, so pd stays null and the handler gets the
        // error code from describeError.
        if (!(volleyError instanceof NoConnectionError)) {
            // Fallback applies only to records without scores; records with scores just log a
            // warning and get the error.
            if (!scoreRecord.hasScores()) {
                // The stored config for this url is tried first, then the default that
                // AdManagerImpl returns for the url with argument 0.
                PositionConfigBean cache = AdCacheStore.loadPositionConfig(scoreRecord.getUrl());
                if (cache == null) {
                    AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getClass().getSimpleName());
                    pd = AdManagerImpl.getInstance().fetchAd(scoreRecord.getUrl(), 0).getPositionConfig();
                    if (pd == null) {
                        AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + scoreRecord.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    pd = cache;
                    AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError);
            }
        }
        Pair<Integer, String> errorInfo = describeError(volleyError);
        PositionConfigBean pd2 = pd;
        if (pd2 != null) {
            // A fallback config is marked as local and its reason is built from the error code and
            // message, joined by a separator.
            pd2.setLocalCacheConfig(true);
            pd2.setUseLocalStgReason(errorInfo.first + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.second);
            // The handler is passed as the listener, so a null handler skips delivery, but the
            // config is still cached on the next line.
            deliverConfig(scoreRecord, scoreRecord.getHandler(), pd2);
            AdCacheStore.cachePositionConfig(scoreRecord.getUrl(), pd2);
            return;
        }
        // Reached when no fallback config exists: the mapped code and message go straight to the
        // handler.
        if (scoreRecord.getHandler() != null) {
            scoreRecord.getHandler().logEvent(errorInfo.first, errorInfo.second);
        }
    }

    // Maps a request error to an error code and a readable message.
    private Pair<Integer, String> describeError(final VolleyError volleyError) {
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(volleyError.getClass().getSimpleName());
        stringBuilder2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder2.append(volleyError.getMessage());
        String errorSummary = stringBuilder2.toString();
        String message;
        int errorCode;
        // Server errors keep the server's own code. Parse errors use -500 and append the stack
        // trace, timeouts use 500, no-connection uses -500, and anything else uses -1 with the
        // class name and message; for example, a TimeoutError yields code 500.
        if (volleyError instanceof YGServerError) {
            StringBuilder stringBuilder3 = new StringBuilder();
            stringBuilder3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuilder3.append(errorSummary);
            message = stringBuilder3.toString();
            errorCode = ((YGServerError) volleyError).getErrorCode();
        } else if (volleyError instanceof ParseError) {
            errorCode = -500;
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            StackTraceElement[] stackTrace = volleyError.getStackTrace();
            // Each stack frame is appended after a separator so the whole trace fits in one
            // message string.
            for (StackTraceElement stackTraceElement : stackTrace) {
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stringBuilder.append(stackTraceElement.toString());
            }
            message = errorSummary + stringBuilder.toString();
        } else if (volleyError instanceof TimeoutError) {
            errorCode = 500;
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (volleyError instanceof NoConnectionError) {
            errorCode = -500;
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            errorCode = -1;
            message = errorSummary;
        }
        return new Pair<>(errorCode, message);
    }

    public static PositionConfigManager getInstance(final Context context) {
        // Double-checked locking: the lock is taken only while the instance is still null. The
        // context argument matters only on the first call and later calls ignore it.
        if (PositionConfigManager.instance == null) {
            synchronized (PositionConfigManager.class) {
                if (PositionConfigManager.instance == null) {
                    PositionConfigManager.instance = new PositionConfigManager(context);
                }
            }
        }
        return PositionConfigManager.instance;
    }

    public void loadAdProdIds(final ResultCallback3<List<AdProdID2PosAdIDBean>> resultCallback) {
        this.configLoader.postDefaultRequest(jsonObject -> {
            JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A reply without the expected array and a failed request both end in onError(null),
            // so the caller cannot tell them apart.
            if (jsonArray == null) {
                resultCallback.onError(null);
            } else {
                // fastjson turns the array's text into a list of mapping beans.
                resultCallback.onSuccess(JSON.parseArray(jsonArray.toString(), AdProdID2PosAdIDBean.class));
            }
        }, volleyError -> resultCallback.onError(null));
    }

    private void parseHighEcpmConfig(ResultCallback3<HighEcpmPositionConfigBean> resultCallback, JSONObject jsonObject) {
        // onSuccess is called even when parsing yields null, so callers must handle a null config.
        HighEcpmPositionConfigBean config = JSON.parseObject(jsonObject.toString(), HighEcpmPositionConfigBean.class);
        if (config != null) {
            // Each of the four pool lists is normalised the same way; a null list is skipped
            // inside applyPoolDefaults.
            applyPoolDefaults(config.poolConfigs);
            applyPoolDefaults(config.errorPoolConfigs);
            applyPoolDefaults(config.bottomAdPoolConfigs);
            applyPoolDefaults(config.errorBottomAdPoolConfigs);
        }
        resultCallback.onSuccess(config);
    }

    /**
     * Pool configs use the pool id as both position ids and the pool name as the position name.
     * These fields are set before propagateItemFields so the items copy the pool values, with a
     * null product ID and the pool id as position ID.
     */
    private void applyPoolDefaults(List<? extends PositionConfigBean> configBeans) {
        if (configBeans != null) {
            for (PositionConfigBean config : configBeans) {
                config.setCpAdPosId(config.getAdPoolId());
                config.setVAdPosId(config.getAdPoolId());
                config.setAdPosName(config.getAdPoolName());
                propagateItemFields(null, config.getAdPoolId(), config, config.getAdConfig());
                propagateItemFields(null, config.getAdPoolId(), config, config.getBidConfigs());
            }
        }
    }

    public void loadHighEcpmConfig(final ResultCallback3<HighEcpmPositionConfigBean> resultCallback) {
        // Failures report the request error's message to the callback.
        this.configLoader.postOperationCount(jsonObject -> PositionConfigManager.this.parseHighEcpmConfig(resultCallback, jsonObject), volleyError -> resultCallback.onError(volleyError.getMessage()));
    }

    public void loadPreLoad(final ResultCallback3<PreLoadBean> resultCallback3) {
        this.configLoader.postEmptyJson(jSONObject -> {
            // A reply that parses to null is reported through onError rather than onSuccess.
            PreLoadBean preLoadBean = JSON.parseObject(jSONObject.toString(), PreLoadBean.class);
            if (preLoadBean != null) {
                resultCallback3.onSuccess(preLoadBean);
            } else {
                resultCallback3.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, volleyError -> resultCallback3.onError(volleyError.getMessage()));
    }
}
