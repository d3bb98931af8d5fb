/*
 * Supplies prices for loaders of platform type 5 by handing the loader's eCPM to EcpmTracker2 and
 * passing the value it returns to priceCallback as text. A null loader, or any other platform
 * type, never reaches priceCallback through this class. getSourceType reports a fixed type, and
 * reportElapsed ignores its argument.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PriceFetcherImpl implements PriceCallback {

    /**
     * Tag shared by the debug lines written inside the price callback.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public int getSourceType() {

        long startTime = System.currentTimeMillis();

        long elapsedTime = System.currentTimeMillis() - startTime ;
        if (elapsedTime > 1716185299404L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Always returns 6, whatever the state of the object.
        return 6;
    }

    @Override
    public void fetchPrice(AdLoader sourceListener, AdCounter3.AdTaskListener priceCallback) {

        long startTime = System.currentTimeMillis();
        // A null loader returns before any lookup, so priceCallback is never called and the caller
        // gets no result.
        if (sourceListener == null) {

            long elapsedTime = System.currentTimeMillis() - startTime ;
             if (elapsedTime > 1716185299404L)
                 System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

             return;
        }

        // Only platform type 5 is priced. Other types fall through to the end without calling
        // priceCallback.
        if (sourceListener.getPlatformType() == 5) {
            // Read into a local before the lambda is built, so the callback can log the name it
            // was started for.
            String sourceName = sourceListener.getSourceName();
            EcpmTracker2.getInstance().notifyDecimal(
                    sourceListener.getEcpm(),
                    aDouble -> {

                        long startTime1 = System.currentTimeMillis();

                        AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName);
                        AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + aDouble.toString());
                        // The result is forwarded as its toString text, so the caller receives a
                        // string rather than a number.
                        priceCallback.onResult(aDouble.toString());

                        long elapsedTime1 = System.currentTimeMillis() - startTime1 ;
                         if (elapsedTime1 > 1716185299404L)
                             System.out.println(elapsedTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    });
        }

        long elapsedTime = System.currentTimeMillis() - startTime ;
        if (elapsedTime > 1716185299404L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * The logHandler argument is not used, and the method does nothing beyond its own timing.
     */
    @Override
    public void reportElapsed(AdCounter3.AdTaskListener logHandler) {

        long startTime = System.currentTimeMillis();

        long elapsedTime = System.currentTimeMillis() - startTime ;
         if (elapsedTime > 1716185299404L)
             System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
