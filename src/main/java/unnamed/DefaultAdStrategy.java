/*
 * An ad loader that does no loading. It reports itself paused, supports and activates no ad type,
 * and returns a decoded constant as its key. Its doLoad does nothing beyond timing, so any check
 * through isSupported or isActive answers false for every ad type.
 */
package unnamed;

import android.content.Context;

public class DefaultAdStrategy extends BaseAdLoader2 {
    @Override
    public boolean isPaused() {
        
        long time_tmp = System.currentTimeMillis();
        
        
        
        
        
        
        
        
        {long time_spend = System.currentTimeMillis()-time_tmp;if(time_spend>1716185299354l){System.out.println(time_spend+StringDecoder.decode(new byte[]{},new byte[]{}));}}
        // Constant true, regardless of any earlier call.
        return true;
    }

    /**
     * Ignores context and config and invokes no listener, so a load requested here never produces
     * a result from this method.
     */
    @Override
    public void doLoad(Context context, AdConfig3 adConfig) {
        
        long time_tmp = System.currentTimeMillis();
        
        
        
        
        
        
        
        {long time_spend = System.currentTimeMillis()-time_tmp;if(time_spend>1716185299354l){System.out.println(time_spend+StringDecoder.decode(new byte[]{},new byte[]{}));}}
    }

    @Override
    public boolean isSupported(int adType) {
        
        long time_tmp = System.currentTimeMillis();
        
        
        
        
        
        
        
        
        {long time_spend = System.currentTimeMillis()-time_tmp;if(time_spend>1716185299354l){System.out.println(time_spend+StringDecoder.decode(new byte[]{},new byte[]{}));}}
        // False for every adType value, including negative ones.
        return false;
    }

    @Override
    public String getAdKey() {
        
        long time_tmp = System.currentTimeMillis();
        
        
        
        
        
        
        
        try {
            // The key is fixed, and every call returns the same decoded text.
            return StringDecoder.decode(new byte[]{},new byte[]{});
        }finally {{long time_spend = System.currentTimeMillis()-time_tmp;if(time_spend>1716185299354l){System.out.println(time_spend+StringDecoder.decode(new byte[]{},new byte[]{}));}}}
    }

    @Override
    public boolean isActive(int adType) {
        
        long time_tmp = System.currentTimeMillis();
        
        
        
        
        
        
        
        
        {long time_spend = System.currentTimeMillis()-time_tmp;if(time_spend>1716185299354l){System.out.println(time_spend+StringDecoder.decode(new byte[]{},new byte[]{}));}}
        // Constant false, so this loader is never reported active for any type.
        return false;
    }
}
