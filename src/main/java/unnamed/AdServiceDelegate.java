/*
 * Implements AdService as a pass-through to the TokenManager singleton. Readiness is whether a
 * token is held, and the timeout is the token's remaining time. Both load calls ask TokenManager
 * to refresh a token and hand it the caller's callback, and the ad source name is the current
 * token string. The class keeps no fields of its own, so every result reflects TokenManager's
 * state at the moment of the call, and load results reach the caller only through the supplied
 * ResponseCallback.
 */
package unnamed;

/**
 * ad广告服务代理对象
 */
public class AdServiceDelegate extends ApplicationHolder implements AdService {

    @Override
    public boolean isReady() {
        long millis = System.currentTimeMillis();
        // Ready exactly when TokenManager currently holds a token; nothing is loaded or waited for
        // here.
        boolean result = TokenManager.getInstance().hasToken();
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299511L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public long getTimeoutMillis() {
        long millis = System.currentTimeMillis();
        long result = TokenManager.getInstance().getRemainingTime();
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299511L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void loadAd(String placementId, ResponseCallback callback) {
        long millis = System.currentTimeMillis();
        // Returns right after handing off, so the outcome arrives later through callback, not from
        // this method.
        TokenManager.getInstance().refreshToken(placementId, callback);
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299511L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAdWithPlacement(String placementId, String mediaExtra, ResponseCallback callback) {
        long millis = System.currentTimeMillis();
        // Same flow as loadAd, except mediaExtra is forwarded unchanged along with the placement
        // id.
        TokenManager.getInstance().refreshTokenForPlacement(placementId, mediaExtra, callback);
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299511L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdSourceName() {
        long millis = System.currentTimeMillis();
        // The name given to callers is the token string itself, so it changes whenever the token
        // is refreshed.
        String result = TokenManager.getInstance().getToken();
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299511L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
