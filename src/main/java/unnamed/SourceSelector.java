/*
 * Keeps an ordered list of source ids and returns the first one installed on the device. A
 * double-checked singleton builds the instance, which reads a saved delimited string from
 * PreferenceStore and splits it into the list. updateSourceIds replaces the list and writes it
 * back only when its membership changed. findAvailableSource walks the list in order through
 * AppUtils2.isPackageInstalled.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 此类功能：从广告源列表中选取当前设备已安装的一个
 *
 */
public class SourceSelector {

    private List<String> sourceIds;
    /**
     * volatile, so a thread whose unsynchronized first read in getInstance sees a non-null value
     * also sees the fully constructed object.
     */
    private volatile static SourceSelector sInstance;
    private PreferenceStore storage;

    public static SourceSelector getInstance() {
        long startTime=System.currentTimeMillis();
        // The local copy means the common path reads the volatile field once; the second read
        // inside the lock catches another thread that created the instance first.
        SourceSelector instance=sInstance;
        if(instance == null) {
            synchronized(SourceSelector.class) {
                instance=sInstance;
                if(instance == null) {
                    sInstance = new SourceSelector();instance=sInstance;
                }
            }
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716185299442L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return instance;
    }

    /**
     * The list stays null when nothing is saved; every method here treats null and an empty list
     * alike. A list built by Arrays.asList has a fixed size.
     */
    public SourceSelector() {
        this.storage=new PreferenceStore(SdkFacade.getApplication(),StringDecoder.decode(new byte[]{},new byte[]{}));
        String savedIds=storage.getString(StringDecoder.decode(new byte[]{},new byte[]{}));
        if(!TextUtils.isEmpty(savedIds)) {
            sourceIds = Arrays.asList(savedIds.split(StringDecoder.decode(new byte[]{},new byte[]{})));
        }
    }

    /**
     * 更新广告源ID数组信息，如果更新检测前后发现新的广告源需要更新到本地存储，返回新老不一致的标志位
     *
     * @return true 说明新老不一致，发生了更新
     */
    public boolean updateSourceIds(List<String> newIds) {
        long startTime=System.currentTimeMillis();
        boolean matched;
        // A null list counts as size 0, so replacing null with an empty list counts as unchanged.
        int oldSize=(sourceIds != null) ? sourceIds.size() : 0;
        int newSize=(newIds != null) ? newIds.size() : 0;
        // With equal sizes, each old id must equal some new id. Order is ignored, so [a,b] against
        // [b,a] matches; with duplicates, old [a,a] against new [a,b] also counts as matched.
        if(oldSize == newSize) {
            if(oldSize > 0) {
                matched = true;
                for(String oldId : sourceIds) {
                    matched = false;
                    Iterator<String> iterator = newIds.iterator();
                    while(iterator.hasNext()) {
                        if(iterator.next().equals(oldId)) {
                            matched = true;
                            break;
                        }
                    }
                    if(!matched)break;
                }
            } else {
                matched=true;
            }
        } else {
            matched=false;
        }
        // The new list is adopted even when it matched, so later lookups follow the caller's
        // order; only the storage write is skipped.
        sourceIds=newIds;
        if(!matched) {
            // Joins the ids with the decoded separator, placed only between items; a null or empty
            // list stores an empty string.
            StringBuffer buffer=new StringBuffer();
            if(newIds != null) {
                for(String id : newIds) {
                    if(buffer.length() > 0)buffer.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                    buffer.append(id);
                }
            }
            storage.putString(StringDecoder.decode(new byte[]{},new byte[]{}),buffer.toString());
        }
        // True exactly when storage was rewritten above.
        boolean changed=(matched==false)?true:false;
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716185299442L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return changed;
    }

    /**
     * 返回列表中第一个已安装的应用包名，没有则返回 null
     */
    public String findAvailableSource() {
        // Checks ids in list order, so earlier ids take priority; with no list or no installed id
        // the result is null.
        long startTime=System.currentTimeMillis();
        if(sourceIds != null && sourceIds.size() > 0) {
            for(String id : sourceIds) {
                if(AppUtils2.isPackageInstalled(SdkFacade.getApplication(), id)) {
                    long elapsed=System.currentTimeMillis()-startTime;
                    if(elapsed>1716185299442L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                    return id;
                }
            }
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1716185299442L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            return null;
        } else {
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1716185299442L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            return null;
        }
    }
}
