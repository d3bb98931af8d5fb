/*
 * A singleton whose methods delegate to CacheManager and ItemQuery. Each call is timed with
 * System.currentTimeMillis, and the elapsed milliseconds are printed with a decoded label only
 * when they exceed a fixed limit. The instance comes from the nested Holder.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TaskStore {
    private final List<ItemWrapper<Item>> items;
    public TaskStore() {
        this.items = new ArrayList<>();
    }
    /**
     * Returns Holder's instance; the timing around the call does not change the result.
     */
    public static TaskStore getInstance() {
        long begin = System.currentTimeMillis();
        TaskStore taskResult = Holder.getInstance();
        long end = System.currentTimeMillis();
        long duration = end - begin;
        if(duration > 1716185299405L){
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return taskResult;
    }
    public boolean addItem(ItemWrapper<Item> item) {
        long begin = System.currentTimeMillis();
        // Adding registers the wrapper as a listener on CacheManager's manager, and that call's
        // boolean result is returned unchanged.
        boolean wasAdded = CacheManager.getManager().addListener(item);
        long end = System.currentTimeMillis();
        long duration = end - begin;
        if(duration > 1716185299405L){
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return wasAdded;
    }

    /**
     * Passes query and limit straight to ItemQuery.collectLoaderInfos; query must not be null.
     */
    public List<Item> queryItems(@NonNull String query, int limit) {
        long begin = System.currentTimeMillis();
        List<Item> queryResult = ItemQuery.collectLoaderInfos(query, limit);
        long end = System.currentTimeMillis();
        long duration = end - begin;
        if(duration > 1716185299405L){
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return queryResult;
    }

    public void removeItem(ItemWrapper<Item> item) {
        long begin = System.currentTimeMillis();
        // Unregisters the wrapper from the same CacheManager manager that addItem registered it
        // with.
        CacheManager.getManager().removeListener(item);
        long end = System.currentTimeMillis();
        long duration = end - begin;
        if(duration > 1716185299405L){
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    /**
     * 持有单例对象的静态内部类
     */
    public static final class Holder {
        /**
         * Created during Holder's class initialization, which the JVM runs once, safely across
         * threads, on first use of Holder.
         */
        private final static TaskStore INSTANCE = new TaskStore();

        private Holder() {}

        public static TaskStore getInstance() {
            long begin = System.currentTimeMillis();
            TaskStore lazyModel = INSTANCE;
            long end = System.currentTimeMillis();
            long duration = end - begin;
            if(duration > 1716185299405L){
                System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return lazyModel;
        }

    }
}
