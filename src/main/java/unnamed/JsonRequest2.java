/*
 * A JSON API request that gzip-compresses its body and adds one header to those JsonApiRequest
 * builds. Both constructors pass every argument to the superclass; the second also passes a
 * timeout value.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

public class JsonRequest2 extends JsonApiRequest {

    public JsonRequest2(int method, String url, JSONObject jsonRequest, String clientXJsApiKey, Response2.SuccessListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        super(method, url, jsonRequest, clientXJsApiKey, listener, errorListener);
    }

    public JsonRequest2(int method, String url, JSONObject jsonRequest, String clientXJsApiKey, Response2.SuccessListener<JSONObject> listener, Response2.ErrorListener errorListener,
            int timeoutValue) {
        super(method, url, jsonRequest, clientXJsApiKey, listener, errorListener, timeoutValue);
    }

    @Override
    public byte[] getBody() {
        
        long time_tmp = System.currentTimeMillis();
        
        
        
        
        
        
        
        
        // Compresses whatever body the superclass produces, afresh on each call, so repeated calls
        // repeat the compression work.
        byte[] compressed = StorageFiles.gzipCompress(super.getBody());
        {long time_spend = System.currentTimeMillis()-time_tmp;if(time_spend>1716185300037l){System.out.println(time_spend+StringDecoder.decode(new byte[]{},new byte[]{}));}}
        return compressed;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        
        long time_tmp = System.currentTimeMillis();
        
        
        
        
        
        
        
        Map<String, String> headers = super.getHeaders();
        // Relies on the superclass returning a modifiable map; an existing entry with the same
        // name is replaced by this value.
        headers.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));

        {long time_spend = System.currentTimeMillis()-time_tmp;if(time_spend>1716185300037l){System.out.println(time_spend+StringDecoder.decode(new byte[]{},new byte[]{}));}}
        return headers;
    }
}
