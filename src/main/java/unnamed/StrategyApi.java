/*
 * Builds and sends the HTTP requests that fetch ad auto-strategy data, on top of BaseHttpClient.
 * Each request URL comes from getNewUrl, which combines getHost, getFunName and one of the two
 * path getters through DeviceInfoHelper.buildSignedToken. Two methods send protobuf requests and
 * one sends a JSON request. All three are built against SdkFacade.getApplication() with
 * setMethod(1) and executed straight away. Results reach the caller only through the success and
 * error listeners it passes in, and the class declares no fields of its own.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

public class StrategyApi extends BaseHttpClient {
    public StrategyApi(Context context) {
        super(context);
    }

    /**
     * The flag selects one of two decoded paths, which getNewUrl then treats as the API method.
     */
    private String getAutoStrategyPath(boolean useProto) {
        long _ss = System.currentTimeMillis();
        String _rr = useProto ? StringDecoder.decode(new byte[]{},
            new byte[]{}) : StringDecoder.decode(new byte[]{},
            new byte[]{});
        if (System.currentTimeMillis() - _ss > 1716185299038L) System.out.println((System.currentTimeMillis() - _ss)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _rr;
    }
    /**
     * The true path is used by the protobuf file request and the false path by the JSON request.
     */
    private String getAutoStrategyFilePath(boolean isProto) {
        long _ss = System.currentTimeMillis();
        String _rr = isProto ? StringDecoder.decode(new byte[]{},
            new byte[]{}) : StringDecoder.decode(new byte[]{},
            new byte[]{});
        if (System.currentTimeMillis() - _ss > 1716185299038L) System.out.println((System.currentTimeMillis() - _ss)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _rr;
    }
    /**
     * Function name that getNewUrl combines with the host and the path.
     */
    @Override
    public String getFunName() {
        long _ss = System.currentTimeMillis();
        String _rr = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (System.currentTimeMillis() - _ss > 1716185299038L) System.out.println((System.currentTimeMillis() - _ss)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _rr;    }

    @Override
    public String getHost() {
        long _ss = System.currentTimeMillis();
        // AppInfo is looked up from ServiceRegistry on every call; mode 0 selects the first host
        // and any other mode selects the second.
        boolean isProduct = ServiceRegistry.get(AppInfo.class).getMode() == 0;
        String _rr = isProduct
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        if (System.currentTimeMillis() - _ss > 1716185299038L) System.out.println((System.currentTimeMillis() - _ss)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _rr;
    }

    @Override
    public String getNewUrl(String apiMethod) {
        long _ss = System.currentTimeMillis();
        // The value returned by buildSignedToken is used unchanged as the full request URL.
        String _rr =  DeviceInfoHelper.buildSignedToken(getHost(), getFunName(), apiMethod);
        if (System.currentTimeMillis() - _ss > 1716185299038L) System.out.println((System.currentTimeMillis() - _ss)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _rr;
    }

    /**
     * An empty AdAutoStrategyFileRequest is built and passed to setResponsePrototype, while the
     * response type's default instance goes to newBuilder. The build result is cast back to the
     * typed ProtoRequest and executed at once, so the only outcome the caller sees comes through
     * the two listeners.
     */
    public void requestAutoStrategyFile(Response2.SuccessListener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> listener, Response2.ErrorListener errorListener) {
        long _ss = System.currentTimeMillis();
        String path = getNewUrl(getAutoStrategyFilePath(true));
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder builder = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        ProtoRequest<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> request = (ProtoRequest<AdAutoStrategyFileProto.AdAutoStrategyFileResponse>) ProtoRequest.newBuilder(SdkFacade.getApplication(),
            AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
            .setResponsePrototype(builder.build())
            .setUrl(path)
            .setMethod(1)
            .setSuccessListener(listener)
            .setErrorListener(errorListener)
            .build();
        request.execute();
        if (System.currentTimeMillis() - _ss > 1716185299038L) System.out.println((System.currentTimeMillis() - _ss)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void requestStrategyJson(Response2.SuccessListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        long _ss = System.currentTimeMillis();
        String path = getNewUrl(getAutoStrategyFilePath(false));
        // The body is an empty JSONObject. This request also turns caching off and sets a
        // RetryPolicy from 30 * 1000 (30000), 3 and 1f; the protobuf requests set neither.
        JSONObject object = new JSONObject();
        JsonRequest request = (JsonRequest) JsonRequest.newBuilder(SdkFacade.getApplication())
            .setUrl(path)
            .setBody(object)
            .setSuccessListener(listener)
            .setShouldCache(false)
            .setErrorListener(errorListener)
            .setMethod(1)
            .setRetryPolicy(new RetryPolicy(30 * 1000, 3, 1f))
            .build();
        request.execute();
        if (System.currentTimeMillis() - _ss > 1716185299038L) System.out.println((System.currentTimeMillis() - _ss)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public   void requestAutoStrategy(Response2.SuccessListener<AdAutoStrategyProto.AdAutoStrategyResponse> listener,Response2.ErrorListener errorListener){
      long _ss = System.currentTimeMillis();
      // Same shape as requestAutoStrategyFile, but with the strategy path and the AdAutoStrategy
      // message types; the local named apiMethod actually holds the full URL from getNewUrl.
      String apiMethod=getNewUrl(getAutoStrategyPath(true));
      AdAutoStrategyProto.AdAutoStrategyRequest.Builder builder=AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
               ProtoRequest<AdAutoStrategyProto.AdAutoStrategyResponse> request=(ProtoRequest<AdAutoStrategyProto.AdAutoStrategyResponse>) ProtoRequest.newBuilder(SdkFacade.getApplication(),
                       AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                       .setResponsePrototype(builder.build())
                       .setUrl(apiMethod)
                       .setMethod(1)
                       .setSuccessListener(listener)
                       .setErrorListener(errorListener)
                       .build();
        request.execute();
        if (System.currentTimeMillis() - _ss > 1716185299038L) System.out.println((System.currentTimeMillis() - _ss)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
