/*
 * Sends the SDK's global-config request to the server in two forms. fetchGlobalConfig sends a
 * protobuf Req carrying the shared counter and the custom-sources flag, then converts the protobuf
 * reply into an AdStrategy before calling the listener. postGlobalConfig sends the same two values
 * as a JSON body and gives its listener the raw JSONObject. Both methods build their URL through
 * getNewUrl, which signs the path together with the device serial number and getFunName. Both use
 * method code 1 and the same retry policy, and the results reach the caller only through the
 * listeners.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalConfigRequest extends BaseHttpClient {
    private static final String funName = StringDecoder.decode(new byte[] {}, new byte[] {});

    public GlobalConfigRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String fun = StringDecoder.decode(new byte[] {}, new byte[] {});
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299042L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return fun;
    }

    @Override
    public String getNewUrl(String path) {
        long startTime = System.currentTimeMillis();
        // The signed result depends on getFunName, so a subclass that overrides it also changes
        // every URL built here.
        String newUrl = DeviceInfoHelper.buildSignedToken(
                DeviceInfoHelper.getSerialNumber(),
                getFunName(),
                path
        );
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299042L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return newUrl;
    }

    public void fetchGlobalConfig(Response2.SuccessListener<AdStrategy> listener, Response2.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getNewUrl(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The counter is narrowed to int with a plain cast, so a value outside int range wraps
        // around. Boolean.TRUE.equals makes a null custom-sources flag count as false.
        GlobalConfigBeanPb.Req request = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int) CounterStore.getSharedInstance().getCounter())
                .setSupportGroupPackages(Boolean.TRUE.equals(SdkFacade.getConfig().isCustomSources()))
                .build();
        ApiRequest.ApiRequestBuilder<ProtoRequest<GlobalConfigBeanPb.Resp>, GlobalConfigBeanPb.Resp> builder = ProtoRequest
                .newBuilder(SdkFacade.getApplication(), GlobalConfigBeanPb.Resp.getDefaultInstance())
                .setResponsePrototype(request)
                .setUrl(url)
                .setMethod(1)
                .setSuccessListener(resp -> {
                    long listenerTime = System.currentTimeMillis();
                    // With no listener, the reply is dropped and is never converted.
                    if (listener != null) {
                        // The lambda parameter is cast back to the protobuf Resp type before
                        // GlobalConfigConverter maps it to an AdStrategy.
                        AdStrategy strategy = GlobalConfigConverter.toAppConfig((GlobalConfigBeanPb.Resp) resp);
                        listener.onResponse(strategy);
                    }
                    long duration2 = System.currentTimeMillis() - listenerTime;
                    if (duration2 > 1716185299042L) {
                        System.out.println(duration2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                })
                .setErrorListener(errorListener)
                .setRetryPolicy(new RetryPolicy(10000, 1, 1.0f));
        ProtoRequest<GlobalConfigBeanPb.Resp> req = builder.build();
        req.execute();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299042L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void postGlobalConfig(Response2.SuccessListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getNewUrl(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Unlike the protobuf path, the flag is put as it is and the counter keeps its uncast
        // value.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), SdkFacade.getConfig().isCustomSources());
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), CounterStore.getSharedInstance().getCounter());
        } catch (JSONException ignored) {
        }
        ApiRequest.ApiRequestBuilder<JsonRequest, JSONObject> builder = JsonRequest
                .newBuilder(SdkFacade.getApplication())
                .setUrl(url)
                .setBody(jsonObject)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .setRetryPolicy(new RetryPolicy(10000, 1, 1.0f));
        JsonRequest req = builder.build();
        req.execute();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299042L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
