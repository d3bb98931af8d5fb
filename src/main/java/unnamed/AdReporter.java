package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdReporter {
    private Context context;
    private volatile static AdReporter instance;
    private JsonRequestSender requestSender;

    private void report(String str, String str2, String str3, int i, int i2, Placement placement, Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        buildAndSend(str, str2, str3, i, i2, placement, map, null);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298870L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdReporter getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdReporter.class) {
                try {
                    if (instance == null) {
                        instance = new AdReporter(context);
                    }
                } catch (Throwable e) {
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis3 > 1716185298869L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        AdReporter adReporter = instance;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298869L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adReporter;
    }

    private AdReporter(Context context) {
        this.context = context.getApplicationContext();
        this.requestSender = new JsonRequestSender(context.getApplicationContext());
    }

    private void buildAndSend(String str, String str2, String str3, int i, int i2, Placement placement, Map<String, Object> map, Map<String, Object> map2) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        int parseInt = -1;
        try {
            parseInt = Integer.parseInt(str);
        } catch (Exception unused) {
            // a non-numeric id is sent as -1
        }
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), parseInt);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i > 0 ? String.valueOf(i) : "");
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.equals(str2, StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    jSONObject.put(entry.getKey(), entry.getValue());
                }
            }
            Map<String, Object> extras;
            if (map2 == null) {
                extras = new HashMap<>();
            } else {
                extras = map2;
            }
            UserInfo userInfo = ServiceRegistry.get(UserService.class).getUserInfo();
            String currentCity = userInfo != null ? userInfo.getCurrentCity() : null;
            extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);
            JSONObject jSONObject2 = new JSONObject(extras);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject2);
            CityProvider cityProvider = ServiceRegistry.get(CityProvider.class);
            int primaryValue = cityProvider.getPriority(this.context);
            if (primaryValue > 0) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), primaryValue);
            }
            int secondaryValue = cityProvider.getMinVersion(this.context);
            if (secondaryValue > 0) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondaryValue);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatch(jSONObject, i2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298870L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Picks the event name for the mode, flattens the nested extras object into the top level and sends it
    private void dispatch(@NonNull JSONObject jSONObject, int i) {
        String str;
        long currentTimeMillis = System.currentTimeMillis();
        if (i != 0) {
            if (i != 1) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                str = "";
                            } else {
                                str = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        } else {
                            str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                    } else {
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                } else {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (!TextUtils.isEmpty(str)) {
            JSONObject optJSONObject = jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (optJSONObject != null) {
                jSONObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    Iterator<String> keys = optJSONObject.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        jSONObject.put(next, optJSONObject.opt(next));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            ConfigInstanceHolder.getInstance().trackEvent(this.context, str, jSONObject);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716185298870L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716185298870L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportInfo(String str, String str2, String str3, int i, Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        report(str, str2, str3, i, 3, null, map);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298870L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportEvent(int i, String str, String str2, String str3, String str4) {
        long currentTimeMillis = System.currentTimeMillis();
        this.requestSender.sendEvent(i, str, str2, str3, str4, jSONObject -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            AppLog.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis3 > 1716185298870L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, (VolleyError volleyError) -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis3 > 1716185298870L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298870L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportWithExtras(Placement placement, String str, String str2, int i, Map<String, Object> map, Map<String, Object> map2) {
        long currentTimeMillis = System.currentTimeMillis();
        buildAndSend(placement.getName(), str, str2, i, 1, placement, map, map2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298869L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportMode2(String str, String str2, String str3, int i, Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        report(str, str2, str3, i, 2, null, map);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298869L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportMode4(String str, String str2, String str3, int i, Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        report(str, str2, str3, i, 4, null, map);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298870L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportMode0WithExtras(Placement placement, String str, String str2, int i, Map<String, Object> map, Map<String, Object> map2) {
        long currentTimeMillis = System.currentTimeMillis();
        buildAndSend(placement.getName(), str, str2, i, 0, placement, map, map2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298869L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportMode6WithExtras(Placement placement, String str, String str2, int i, Map<String, Object> map, Map<String, Object> map2) {
        long currentTimeMillis = System.currentTimeMillis();
        buildAndSend(placement.getName(), str, str2, i, 6, placement, map, map2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298869L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportMode0(Placement placement, String str, String str2, int i, Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        report(placement.getName(), str, str2, i, 0, placement, map);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298869L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportMode1(Placement placement, String str, String str2, int i, Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        report(placement.getName(), str, str2, i, 1, placement, map);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298869L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportMode5(String str, String str2, int i, Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        report(str, StringDecoder.decode(new byte[]{}, new byte[]{}), str2, i, 5, null, map);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298870L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
