/*
 * Tracks cache files in one directory and keeps them under a 50,000,000-byte size limit and a
 * file-count limit, evicting the file with the oldest recorded use first. fileFor maps keys to
 * file names. touch refreshes a file's use time, record admits a newly written file after evicting
 * until the limits hold, and deleteEntry removes one entry. These calls share the fileTimes map
 * and the atomic totalSize and fileCount counters, and construction starts a ScanTask thread with
 * this instance.
 */
package com.garlebex.qymerchant.util;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 在PreferenceHelper中使用的辅助类，用于管理缓存文件及获取存储数据时的缓存路径。
 */
public final class DiskStore {
    /**
     * 默认大小为50MB
     */
    final long maxSize;
    /**
     * Integer最大值
     */
    final int maxCount;
    /**
     * {@link PreferenceHelper} 的外部实例
     */
    final PreferenceHelper owner;

    /**
     * 缓存目录
     */
    protected File cacheDir;

    /**
     * 缓存文件及其最后使用时间
     */
    final Map<File, Long> fileTimes;

    /**
     * 缓存总大小
     */
    final AtomicLong totalSize;
    /**
     * 缓存文件数
     */
    final AtomicInteger fileCount;

    /**
     *
     * @param owner 缓存的实例
     * @param cacheDir 缓存目录文件
     *
     */
    DiskStore(PreferenceHelper owner, File cacheDir) {
        this.owner = owner;
        // The synchronized map lets several threads record and touch files, but iterating it still
        // needs the explicit lock taken in evictOldest.
        this.fileTimes = Collections
                .synchronizedMap(new HashMap<File, Long>());
        this.cacheDir = cacheDir;
        this.maxSize = 50000000L;
        this.maxCount = Integer.MAX_VALUE;
        this.totalSize = new AtomicLong();
        this.fileCount = new AtomicInteger();

    	// The ScanTask runs on its own thread at the same time as any calls made after
    	// construction.
    	new Thread(new ScanTask(this)).start();
    }

    /**
     * 删除最旧的文件
     *
     * @return 返回被删除文件的大小
     */
    final long evictOldest() {
        long evictedSize = 0;
        //如果缓存路径为空，则返回0
        if (this.fileTimes.isEmpty()) {
            return 0L;
        }
        // 遍历存储缓存的Map
        Set<Map.Entry<File, Long>> entries = this.fileTimes.entrySet();

        /**
         * 存放最旧文件,初始为null
         */
        File oldestFile = null;
        //最旧文件的时间
        Long oldestFileTime = null;
        //同步该实例化变量
        synchronized(this.fileTimes) {
            //遍历所有的文件
            for (Map.Entry<File, Long> entry : entries) {
                //如果是第一个文件
                if(oldestFile == null){
                    // Iterating a synchronized map's entry set requires holding the map's lock,
                    // hence the synchronized block. The smallest time wins, so times 300, 100 and
                    // 200 select the file stored with 100.
                    oldestFile = entry.getKey();
                    oldestFileTime = entry.getValue();
                } else {
                    Long time = entry.getValue();
                    if(time < oldestFileTime){
                        oldestFile = entry.getKey();
                        oldestFileTime = time;
                    }
                }
            }
        }

        // The size is read before deleting because length() reports 0 once the file is gone. The
        // map entry is dropped only if the delete succeeded, but the size is returned either way.
        evictedSize = this.getFileSize(oldestFile);

        if (oldestFile.delete()) {
            this.fileTimes.remove(oldestFile);
        }
        return evictedSize;
    }

    final File touch(String key) {
        File file = this.fileFor(key);
        Long now = Long.valueOf(System.currentTimeMillis());
        file.setLastModified(now.longValue());
        this.fileTimes.put(file, now);
        return file;
    }

    /**
     * 记录缓存文件
     *
     * @param file 存储的文件
     */
    void record(File file) {
        int count = this.fileCount.get();
        // Each pass evicts the oldest file and lowers fileCount, repeating until one more file
        // fits within maxCount.
        while(count + 1 > this.maxCount){
            this.totalSize.addAndGet(-this.evictOldest());
            count = this.fileCount.addAndGet(-1);
        }
        this.fileCount.addAndGet(1);
        
        long fileSize = this.getFileSize(file);

        long total = this.totalSize.get();
        // Example: with 49,000,000 bytes tracked and a new 2,000,000-byte file, oldest files are
        // evicted until the total is at most 48,000,000, and then the new size is added.
        while(total + fileSize > this.maxSize) {
            total = this.totalSize.addAndGet(-this.evictOldest());
        }
        this.totalSize.addAndGet(fileSize);
        Long now = Long.valueOf(System.currentTimeMillis());
        file.setLastModified(now.longValue());
        this.fileTimes.put(file, now);
    }

    /**
     * 获取指定键值的缓存路径
     *
     * @param key Map缓存的键
     * @return 该键对应的缓存路径
     */
    final File fileFor(String key) {
        // The file name is the decimal hashCode of key, so key "a" gives file "97", and keys with
        // equal hash codes share one file.
        return new File(this.cacheDir, String.valueOf(key.hashCode()));
    }

    /**
     * 获取文件大小
     *
     * @param file 需要文件
     * @return the 文件大小
     */
    long getFileSize(File file) {

        return file.length();
    }

    /**
     * 通过键值删除该缓存
     *
     * @param key 该缓存的键值
     * @return ture 删除成功， false 则失败
     */
    boolean deleteEntry(String key) {
        File file = this.fileFor(key);
        long size = this.getFileSize(file);
        boolean deleted = file.delete();
        // Counters drop only when the file was both deleted and tracked in fileTimes. Deleting an
        // untracked file still returns true but leaves the totals unchanged.
        if (deleted && this.fileTimes.remove(file) != null) {
            this.totalSize.addAndGet(-size);
            this.fileCount.addAndGet(-1);
        }
        return deleted;
    }
}
