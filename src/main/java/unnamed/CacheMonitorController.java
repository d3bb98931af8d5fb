/*
 * Starts or stops a single AdCacheMonitor in response to configuration events from the default
 * EventBus. Events reach onGlobalConfig2Event only between registerToBus and unregisterFromBus. A
 * reqFreqBean status of 1 creates and starts the monitor once. Any other status shuts it down and
 * clears the field.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CacheMonitorController {


    /**
     * Null while no monitor is running. It is set only on a status-1 event that finds it null, so
     * repeated status-1 events never start a second monitor.
     */
    private AdCacheMonitor cacheMonitor;

    public void registerToBus() {

        long startTime = System.currentTimeMillis();

        // After this, EventBus delivers AdStateValidator events to onGlobalConfig2Event until
        // unregisterFromBus is called.
        EventBus.getDefault().register(this);

        long elapsedTime = System.currentTimeMillis() - startTime ;
        if (elapsedTime > 1716185299411L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void unregisterFromBus() {

        long startTime = System.currentTimeMillis();

        EventBus.getDefault().unregister(this);

        long elapsedTime = System.currentTimeMillis() - startTime ;
        if (elapsedTime > 1716185299411L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * MAIN mode runs the handler on the Android main thread, so cacheMonitor is read and written
     * from that one thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(AdStateValidator event) {

        long startTime = System.currentTimeMillis();
        AdStrategy strategy = event.getState();

        // An event with no strategy or no reqFreqBean leaves the current monitor untouched.
        if (strategy != null && strategy.reqFreqBean != null) {
            if (strategy.reqFreqBean.status == 1) {
                if (cacheMonitor == null) {
                    cacheMonitor = new AdCacheMonitor();
                    cacheMonitor.start();
                    cacheMonitor.scheduleRefresh();
                }
            } else {
                // A non-1 status can arrive when no monitor exists, hence the null check. The
                // field is cleared either way, so a later status 1 builds a fresh monitor.
                if (cacheMonitor != null) {
                    cacheMonitor.cancelRefresh();
                    cacheMonitor.quit();
                }

                cacheMonitor = null;
                AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime ;
         if (elapsedTime > 1716185299411L)
             System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


}
