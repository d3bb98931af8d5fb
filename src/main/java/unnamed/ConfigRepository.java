/*
 * Process-wide singleton wrapping a GlobalConfigRequest built from the application context,
 * offering two ways to get an AdStrategy through a ResultCallback3. loadConfig relays the fetch
 * result to onSuccess unchanged. loadParsedConfig posts a request and parses the response's string
 * form into AdStrategy with fastjson before calling onSuccess. In both paths, a failure reaches
 * onFailure only as the error's message text.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

/**
 * 配置数据仓库
 */
public class ConfigRepository {
    private static final String EMPTY = "";
    private final GlobalConfigRequest store;
    private static volatile ConfigRepository instance;

    private ConfigRepository(Context context) {
        // Keeps the application context so the long-lived singleton does not hold on to an
        // Activity passed in.
        Context appCtx = context.getApplicationContext();
        this.store = new GlobalConfigRequest(appCtx);
    }

    public static ConfigRepository getInstance(Context context) {
        long t = System.currentTimeMillis();
        // Double-checked locking on a volatile field; only the first caller's context builds the
        // instance, and contexts passed later are ignored.
        if (instance == null) {
            synchronized (ConfigRepository.class) {
                if (instance == null) {
                    instance = new ConfigRepository(context);
                }
            }
        }
        ConfigRepository repo = instance;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716185299041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return repo;
    }

    public void loadConfig(ResultCallback3<AdStrategy> callback) {
        long t = System.currentTimeMillis();
        this.store.fetchGlobalConfig(
            callback::onSuccess,
            error -> {
                long t2 = System.currentTimeMillis();
                callback.onFailure(error.getMessage());
                long elapsed2 = System.currentTimeMillis() - t2;
                if (elapsed2 > 1716185299041L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        );
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716185299041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadParsedConfig(ResultCallback3<AdStrategy> callback) {
        long t = System.currentTimeMillis();
        this.store.postGlobalConfig(
            response -> {
                long t3 = System.currentTimeMillis();
                // The response's toString text is parsed; if parsing throws, the exception leaves
                // this lambda rather than going to callback.onFailure.
                AdStrategy parsed = JSON.parseObject(
                    response.toString(), AdStrategy.class);
                callback.onSuccess(parsed);
                long elapsed3 = System.currentTimeMillis() - t3;
                if (elapsed3 > 1716185299041L) {
                    System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            },
            error -> {
                long t4 = System.currentTimeMillis();
                callback.onFailure(error.getMessage());
                long elapsed4 = System.currentTimeMillis() - t4;
                if (elapsed4 > 1716185299041L) {
                    System.out.println(elapsed4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        );
        // Times only the call to postGlobalConfig itself; the callbacks time their own work
        // separately.
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716185299041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
