/*
 * Base link of a chain of handlers: each link tries canHandle and otherwise passes the same
 * context and ad id to the next link. handle returns true as soon as any link accepts, and false
 * when the chain ends without one.
 */
package unnamed;

import android.content.Context;

public abstract class AdHandlerChain implements AdHandler {
    /**
     * Public, so it can be set directly as well as through setNext; null marks the end of the
     * chain.
     */
    public AdHandler next;

    @Override
    public void setNext(AdHandler next) {
        
        long time_tmp = System.currentTimeMillis();
        
        
        
        
        
        
        
        
        
        
        this.next = next;
        {long time_spend = System.currentTimeMillis()-time_tmp;if(time_spend>1716185299407l){System.out.println(time_spend+StringDecoder.decode(new byte[]{},new byte[]{}));}}
    }

    @Override
    public AdHandler getNext() {
        
        long time_tmp = System.currentTimeMillis();
        
        
        
        
        
        
        
        
        
        try {
            return next;
        }finally {{long time_spend = System.currentTimeMillis()-time_tmp;if(time_spend>1716185299407l){System.out.println(time_spend+StringDecoder.decode(new byte[]{},new byte[]{}));}}}
    }

    @Override
    public boolean handle(Context context, String adId) {
        
        long time_tmp = System.currentTimeMillis();
        
        
        
        
        
        
        
        
        // A link that accepts ends the walk, so later links are never asked; the order in which
        // links are joined sets their priority.
        if (canHandle(context, adId)) {
            {long time_spend = System.currentTimeMillis()-time_tmp;if(time_spend>1716185299407l){System.out.println(time_spend+StringDecoder.decode(new byte[]{},new byte[]{}));}}
            return true;
        }
        if (next != null) {
            try {
                // Recursive, so call depth grows with chain length; the next link's answer is
                // returned unchanged.
                return next.handle(context, adId);
            }finally {{long time_spend = System.currentTimeMillis()-time_tmp;if(time_spend>1716185299407l){System.out.println(time_spend+StringDecoder.decode(new byte[]{},new byte[]{}));}}}
        }
        {long time_spend = System.currentTimeMillis()-time_tmp;if(time_spend>1716185299407l){System.out.println(time_spend+StringDecoder.decode(new byte[]{},new byte[]{}));}}
        return false;
    }

    /**
     * Return true to stop the chain with a success result, false to pass the request on.
     */
    public abstract boolean canHandle(Context context, String adId);
}
