/*
 * Keeps a bounded set of ad loaders behind a read/write lock. Loaders are admitted only while the
 * count is below maxSize, and are removed either by equality or by matching source and loader ids.
 * addLoader reads the count and logs and rejects when the pool is full. Otherwise it queues the
 * loader's onAddedToPool callback on the main thread, inserts the loader under the write lock and
 * logs the result. removeLoader takes the write lock and size takes the read lock, while
 * loaderCount reads the set without locking. Log messages share one tag, built lazily from the
 * first loader passed to log, and include getChannelName, which is null here.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 抽象加载器池类，用于管理广告加载器的集合
 *
 */
public abstract class AbstractLoaderPool implements ChannelInfo {
    /**
     * 最大池大小
     */
    public int maxSize;

    /**
     * 广告加载器集合
     */
    public Set<AdLoader> loaders = new HashSet<>();

    /**
     * 读写锁
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Log tag, set by the first log call that finds it empty and reused afterwards, so it stays
     * tied to whichever loader was logged first.
     */
    public String tag;

    /**
     * 移除与给定加载器匹配的加载器
     *
     * @param loader 要移除的广告加载器
     */
    private void removeMatching(AdLoader loader) {
        long systemTime = System.currentTimeMillis();
        // Scans for the first loader whose source id and loader id both equal those of the
        // argument, and removes it through the iterator so the HashSet is not modified behind the
        // loop. The break stops after one removal, so further loaders sharing the same ids stay in
        // place. A pooled loader with a null source id throws NullPointerException here. This is
        // called from removeLoader while the write lock is held.
        for (Iterator<AdLoader> iterator = this.loaders.iterator(); iterator
                .hasNext(); ) {
            AdLoader t = iterator.next();
            if (t.getSourceId().equals(loader.getSourceId())
                    && t.getLoaderId().equals(loader.getLoaderId())) {
                iterator.remove();
                break;
            }
        }
        long differenceTime = System.currentTimeMillis() - systemTime;
        if (differenceTime > 1716185299349L) {
            System.out.println(differenceTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回广告加载器数量
     *
     * @return 广告加载器数量
     */
    public int loaderCount() {
        long systemTime = System.currentTimeMillis();
        // Reads the set size without taking the lock, unlike size(); addLoader uses this value for
        // its capacity check.
        int k = this.loaders.size();
        long differenceTime = System.currentTimeMillis() - systemTime;
        if (differenceTime > 1716185299349L) {
            System.out.println(differenceTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return k;
    }

    /**
     * 移除广告加载器
     *
     * @param adLoader 要移除的广告加载器
     */
    @Override
    public void removeLoader(AdLoader adLoader, boolean adStatus) {
        long systemTime = System.currentTimeMillis();
        final Lock writeLock = this.lock.writeLock();
        writeLock.lock();
        try {
            // First tries removal by equals/hashCode. Only when that finds nothing does it fall
            // back to the id-based scan, so a different instance carrying the same source and
            // loader ids is still removed.
            if (!this.loaders.remove(adLoader)) {
                removeMatching(adLoader);
            }
        } finally {
            writeLock.unlock();
            long differenceTime = System.currentTimeMillis() - systemTime;
            if (differenceTime > 1716185299349L) {
                System.out.println(differenceTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 记录日志
     *
     * @param loader 广告加载器
     * @param message 日志消息
     */
    public void log(AdLoader loader, String message) {
        long systemTime = System.currentTimeMillis();
        // Only a call that finds the tag empty sets it, using that loader's tag name; later calls
        // ignore their loader's name.
        if (TextUtils.isEmpty(this.tag)) {
            this.tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getTagName();
        }
        AppLog.debugSplit(tag, message);
        long differenceTime = System.currentTimeMillis() - systemTime;
        if (differenceTime > 1716185299349L) {
            System.out.println(differenceTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setMaxSize(int maxSize){
        long systemTime = System.currentTimeMillis();
        // There is no range check: a maxSize of 0 or below makes every addLoader call fail, since
        // any count is at least that value.
        this.maxSize = maxSize;
        long differenceTime = System.currentTimeMillis() - systemTime;
        if (differenceTime > 1716185299349L) {
            System.out.println(differenceTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告加载器池中的广告加载器数量
     *
     * @return 广告加载器池中的广告加载器数量
     */
    @Override
    public int size() {
        long systemTime = System.currentTimeMillis();
        // Holds the read lock so the size is not read while an add or remove holds the write lock.
        final Lock readLock = this.lock.readLock();
        readLock.lock();
        try {
            return this.loaders.size();
        } finally {
            readLock.unlock();
            long differenceTime = System.currentTimeMillis() - systemTime;
            if (differenceTime > 1716185299349L) {
                System.out.println(differenceTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean addLoader(AdLoader loader) {
        long systemTime = System.currentTimeMillis();
        // The count is taken before insertion. With maxSize 3 and 3 loaders, 3 >= 3, so the loader
        // is refused and logged, and false is returned without posting onAddedToPool or touching
        // the set.
        int count2 = loaderCount();
        if (count2 >= this.maxSize) {
            log(loader,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + count2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxSize
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long differenceTime = System.currentTimeMillis() - systemTime;
            if (differenceTime > 1716185299349L) {
                System.out.println(differenceTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The callback is posted to the main thread before the loader is inserted, so it runs
        // asynchronously and may run before the loader is in the set.
        HandlerUtils.postToMainThread(loader::onAddedToPool);
        final Lock writeLock = this.lock.writeLock();
        writeLock.lock();
        try {
            this.loaders.add(loader);
        } catch (Throwable e) {
            writeLock.unlock();
            long differenceTime = System.currentTimeMillis() - systemTime;
            if (differenceTime > 1716185299349L) {
                System.out.println(differenceTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        writeLock.unlock();
        // count2 is the size before this loader was added, so the logged count excludes it; with 2
        // of 3 slots used, the message shows 2.
        log(loader,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + count2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long differenceTime = System.currentTimeMillis() - systemTime;
        if (differenceTime > 1716185299349L) {
            System.out.println(differenceTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns null here, and both addLoader log messages embed whatever this returns; a subclass
     * that overrides it puts its own channel name into those messages.
     */
    public String getChannelName() {
        return null;
    }
}
