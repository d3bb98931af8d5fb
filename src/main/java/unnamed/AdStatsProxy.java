/*
 * Static entry points that pass ad queries, events, list replacements and ECPM records on to the
 * AdDispatcher returned by getInstance, timing each call around the forwarded work. The dispatcher
 * is fetched again on every call, so this class holds no state of its own. queryCount returns
 * whatever tryHandle yields, and the other methods return nothing.
 */
package unnamed;

import java.util.List;

public class AdStatsProxy {
    /**
     * The arguments go to tryHandle unchanged and in the same order, and its int result is
     * returned as is, with no check or mapping here.
     */
    public static int queryCount(String adPlatform, String adType, String taType, boolean needFill, boolean ignoreError) {
        long startTime = System.currentTimeMillis();
        int result = AdDispatcher.getInstance().tryHandle(adPlatform, adType, taType, needFill, ignoreError);
        long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed>1716185299249L) {System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result;
    }

    public static void recordEvent(String adPlatform, String adType, String adId) {
        long startTime = System.currentTimeMillis();
        AdDispatcher.getInstance().dispatchEvent(adPlatform, adType, adId);
        long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed>1716185299249L) {System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    /**
     * The category, offset, count and items list go to dispatchRequest untouched; this method
     * neither reads nor copies the list, so a null or empty list is the dispatcher's concern.
     */
    public static void replaceItems(int category, int offset, int count, List<String> items) {
        long startTime = System.currentTimeMillis();
        AdDispatcher.getInstance().dispatchRequest(category, offset, count, items);
        long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed>1716185299249L) {System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    /**
     * ecpm stays a String and execTime an int; both reach dispatchRecord without parsing or
     * conversion.
     */
    public static void saveEntry(String adPlatform, String adType, String adId, int execTime, String ecpm) {
        long startTime = System.currentTimeMillis();
        AdDispatcher.getInstance().dispatchRecord(adPlatform, adType, adId, execTime, ecpm);
        long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed>1716185299249L) {System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

}
