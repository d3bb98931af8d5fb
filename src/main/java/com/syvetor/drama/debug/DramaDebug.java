package com.syvetor.drama.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.utils.ProcessPhoenix;
import com.syvetor.drama.constant.DramaRouterPath;
import com.syvetor.drama.model.DramaNetModel;
import com.umeng.analytics.MobclickAgent;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppHelper;
import unnamed.AuthCodeUtils;
import unnamed.Callbacks;
import unnamed.ConfigConstants2;
import unnamed.DeviceInfoBuilder;
import unnamed.MainThreadExecutor;
import unnamed.MediaStoreKvStore;
import unnamed.Response2;
import unnamed.ScriptInfo;
import unnamed.ServerApi;
import unnamed.SharedPrefs;
import unnamed.StringDecoder;
import unnamed.ToastUtils2;

public class DramaDebug {

    private static final String encodedConstantA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String encodedConstantB = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String encodedConstantC = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String encodedConstantD = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static LoadingV2Dialog loadingDialog;

    public static void setEcpm(String value) {
        saveEcpm(value);
    }

    private static void saveEcpm(String value) {
        MediaStoreKvStore.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static String getEcpm() {
        return MediaStoreKvStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public static void setFloatWindowUrl(String url) {
        saveFloatWindowUrl(url);
    }

    private static void saveFloatWindowUrl(String url) {
        MediaStoreKvStore.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
    }

    public static String getFloatWindowUrl() {
        return MediaStoreKvStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public static LoadingV2Dialog setLoadingDialog(LoadingV2Dialog loadingDialog) {
        DramaDebug.loadingDialog = loadingDialog;
        return loadingDialog;
    }

    public static LoadingV2Dialog getLoadingDialog() {
        return loadingDialog;
    }

    public static void setDeviceNumber(String deviceNumber) {
        saveDeviceNumber(deviceNumber);
    }

    private static void saveDeviceNumber(String deviceNumber) {
        MediaStoreKvStore.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceNumber);
        if (TextUtils.isEmpty(deviceNumber) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(deviceNumber)) {
            deviceNumber = "";
        }
        ComponentManager.Companion.getInstance().getSyhService().setDeviceId(deviceNumber);
        DeviceInfoBuilder.clearCachedId();
        // reload the stored user, if any
        String uid = MediaStoreKvStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(uid)) {
            ComponentManager.Companion.getInstance().getAccountService().refreshUser(Integer.parseInt(uid), null, null);
        }
    }

    public static void setSwitchValue(String switchValue) {
        saveSwitchValue(switchValue);
    }

    private static void saveSwitchValue(String switchValue) {
        MediaStoreKvStore.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), switchValue);
    }

    public static boolean isSwitchOn() {
        String isOnString = MediaStoreKvStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return Boolean.parseBoolean(isOnString);
    }

    public static DebugModel buildDebugModel() {
        DebugModelItem item_switch = new DebugModelItemSwitchFac().create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean defaultValue() {
                return isSwitchOn();
            }

            @Override
            public boolean canClick() {
                return true;
            }

            @Override
            public void onChangeValue(Context context, boolean switchOn) {
                setSwitchValue(Boolean.toString(switchOn));
                ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        //MARK: 浮窗url
        DebugModelItem item_flow_url = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultValue() {
                String url = getFloatWindowUrl();
                return TextUtils.isEmpty(url) ? DramaRouterPath.INSTANCE.getLoginPath() : url;
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                setFloatWindowUrl(value);
                ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        });
        // uploads the fetched drama list to the server
        DebugModelItem gzdpLoadBtn = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(Context context) {
                try {
                    ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getLoadingDialog() == null) {
                        setLoadingDialog(new LoadingV2Dialog(context));
                        getLoadingDialog().setCancelable(true);
                    }
                    getLoadingDialog().show();
                    ComponentManager.Companion.getInstance().getDramaService().loadFeed(context, new Function1<List<? extends ScriptInfo>, Unit>() {
                        @Override
                        public Unit invoke(List<? extends ScriptInfo> scriptInfos) {
                            JSONArray dramasJson = new JSONArray();
                            Map<String, Integer> typeCert = new HashMap<>();
                            for (ScriptInfo d : scriptInfos) {
                                JSONObject dramaJson = new JSONObject();
                                try {
                                    dramaJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), d.id);
                                    dramaJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), d.title);
                                    dramaJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    dramaJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), d.type);
                                } catch (JSONException e) {
                                }
                                int count = 0;
                                if (typeCert.containsKey(d.type)) {
                                    count = typeCert.get(d.type);
                                }
                                typeCert.put(d.type, ++count);
                                dramasJson.put(dramaJson);
                            }
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            typeCert.toString();
                            DramaNetModel.Companion.getInstance().postJsonArray(dramasJson,
                                    new Callbacks.SuccessCallback<JSONObject>() {
                                        @Override
                                        public void onSuccess(JSONObject response) {
                                            getLoadingDialog().dismiss();
                                            ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }, new Callbacks.ErrorCallback() {
                                        @Override
                                        public void onError(VolleyError error) {
                                            getLoadingDialog().dismiss();
                                            ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    });
                            return null;
                        }
                    });
                } catch (Exception ignored) {
                }
            }
        });

        //MARK: 改ecpm
        DebugModelItem item_ecpm = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultValue() {
                return getEcpm();
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                setEcpm(value);
                ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        });


        String deviceId = DeviceInfoBuilder.getDeviceId(AppHelper.getApplication());
        //MARK: 测试页
        DebugModelItem mItemTestPage = DebugModelItemEditFac.createJumpTest(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(AuthCodeUtils.encode(deviceId), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public boolean onChangeValue(Context context, String value) {
                String transValue = AuthCodeUtils.decode(value);
                // pick the server address for the current configuration
                String configValue = ConfigConstants2.configValue;
                String url;
                if (configValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    url = StringDecoder.decode(new byte[]{}, new byte[]{}) + transValue;
                } else if (configValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    url = StringDecoder.decode(new byte[]{}, new byte[]{}) + transValue;
                } else if (configValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    url = StringDecoder.decode(new byte[]{}, new byte[]{}) + transValue;
                } else if (configValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    url = StringDecoder.decode(new byte[]{}, new byte[]{}) + transValue;
                } else {
                    url = null;
                }
                try {
                    if (TextUtils.isEmpty(url)) {
                        ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                    if (TextUtils.isEmpty(transValue)) {
                        ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                    if (url != null) {
                        ServerApi.post(false, url, new JSONObject(), response -> {
                            ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            DramaDebug.setDeviceNumber(transValue);
                            Activity activity = ActivityUtils.getTopActivity();
                            SharedPrefs.clear(activity);
                            ToastUtils2.makeToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
                            // restart the app after the device number changed
                            MainThreadExecutor.postDelayed(() -> {
                                MobclickAgent.onKillProcess(activity.getApplicationContext());
                                ProcessPhoenix.restartApp(activity);
                            }, 2000L);

                        }, error -> {

                        });
                    }
                } catch (Exception e) {
                }

                return false;
            }
        });
        return DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(item_switch).appendItem(item_flow_url).appendItem(gzdpLoadBtn).appendItem(item_ecpm).appendItem(mItemTestPage);
    }
}
