/*
 * Keeps ad strategy entries supplied with layout tables: each incoming entry is matched by name
 * against the user strategy loaded from AdCacheStore, and entries that get no tables are handed to
 * a StrategyManager so their strategy files can be fetched and applied. parseStrategies (from a
 * JSON array) and processStrategies (from a list) share one flow: findTables resolves tables, the
 * result callback receives every entry, then loadMissingStrategies submits the rest and waits up
 * to 30 seconds on a latch only to log the outcome. Strategy files sit in a cache directory built
 * by getStrategyFile; readStrategy parses them as AdAutoStrategy protobufs and applyStrategy maps
 * the result into an entry stored through AdCacheStore. One lazily created instance holds the
 * context and the StrategyManager, which setCallback must supply before any entry lacks tables.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告策略缓存管理类
 * <p>
 * 负责广告策略文件的存储、读取、解析，以及与策略缓存的同步
 */
public class StrategyCache {

    /**
     * Name of the subdirectory, under the base directory from StorageFiles, that getStrategyFile
     * places each strategy file in.
     */
    private static final String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 应用程序上下文
    private final Context appContext;
    // 静态单例实例
    private static StrategyCache instance;
    // 策略管理器回调
    private StrategyManager callback;
    // 存储子目录名称
    private static final String storageSubdir = null;

    /**
     * 私有构造方法，初始化应用程序上下文
     * @param context 应用程序上下文
     */
    private StrategyCache(Context context) {
        // getInstance passes the application object, so the singleton keeps the application
        // context rather than a short-lived one.
        this.appContext = context;
    }

    /**
     * 加载缺失的策略文件
     * <p>
     * 对尚无表格数据的策略通过策略管理器获取
     *
     * @param parsedStrategies 已解析的策略列表
     * @param strategiesToParse 需要解析的策略列表
     */
    private void loadMissingStrategies(List<EntryPair.Entry> parsedStrategies, List<EntryPair.Entry> strategiesToParse) {
        // Each method here except the constructor times itself and prints only when the elapsed
        // milliseconds exceed a fixed constant; in every case both branches return the same value,
        // so results never depend on that check.
        long startTime = System.currentTimeMillis();
        // With nothing to load, neither the latch nor the StrategyManager is touched.
        if (strategiesToParse.size() == 0) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716185299033L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            } else {
                return;
            }
        } else {
            // One count per entry: each entry must count down exactly once, either at once or from
            // its submitReport callback, for the wait below to finish before its timeout.
            final CountDownLatch countDownLatch = new CountDownLatch(strategiesToParse.size());
            final long timeStart = System.currentTimeMillis();
            // Example: three entries, one already carrying tables and two without; the latch
            // starts at 3, drops to 2 in this loop, and reaches 0 only after both submitted
            // requests report success or failure.
            for (final EntryPair.Entry strategy : strategiesToParse) {
                final String keyword = strategy.getKeyword();
                final String strategyName = strategy.getName();
                // The list appended to is the one both callers have already passed to their result
                // callback, so each entry handled here ends up in that list a second time. For
                // entries without tables, callback is dereferenced, so setCallback must have run
                // first.
                parsedStrategies.add(strategy);
                // 如果策略已有表格数据，直接释放计数器
                if (strategy.getTables() != null && strategy.getTables().size() > 0) {
                    // An entry can still carry tables of its own, for example parsed from JSON,
                    // even when findTables found none, so it needs no request.
                    countDownLatch.countDown();
                } else {
                    // 策略未解析，通过回调处理
                    callback.submitReport(strategyName, keyword, new ResultCallback3() {
                        /**
                         * 策略处理成功回调
                         * @param responseContent 响应内容
                         */
                        @Override
                        public void onSuccess(Object responseContent) {
                            // The response is cast to String, so a StrategyManager reporting any
                            // other type makes this callback throw before counting down.
                            long startTime = System.currentTimeMillis();
                            // The content itself is never read: onResponse reloads the strategy
                            // from the file named after the strategy through applyStrategy.
                            onResponse((String) responseContent);
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime > 1716185299033L) {
                                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        /**
                         * 处理策略文件
                         * @param responseContent 响应内容
                         */
                        public void onResponse(String responseContent) {
                            long startTime = System.currentTimeMillis();
                            // Counting down before applyStrategy means the waiting task can report
                            // success while the last strategy is still being applied, and a throw
                            // from applyStrategy cannot leave the latch stuck.
                            countDownLatch.countDown();
                            // The strategy name doubles as the file name, so the fetched file is
                            // expected under that name in the cache directory.
                            applyStrategy(strategyName, keyword);
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime > 1716185299033L) {
                                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        /**
                         * 处理策略文件错误
                         * @param errorMessage 错误信息
                         */
                        @Override
                        public void onFailure(String errorMessage) {
                            long startTime = System.currentTimeMillis();
                            // Failures also count down, so one failed request does not force the
                            // full 30-second wait.
                            countDownLatch.countDown();
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime > 1716185299033L) {
                                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                }
            }

            // 等待所有策略文件处理完毕（最多30秒）并记录结果
            HandlerUtils.execute(() -> {
                // Runs through HandlerUtils; the latch result is used only for the log line and
                // changes no state.
                long lambdaStartTime = System.currentTimeMillis();
                String statusMessage;
                try {
                    // true when every entry counted down in time, false after 30 seconds; the
                    // status text is chosen from that.
                    if (countDownLatch.await(30L, TimeUnit.SECONDS)) {
                        statusMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        statusMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    long timeEnd = System.currentTimeMillis();
                    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    stringBuilder.append(statusMessage);
                    stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Remaining count equals the entries still without a callback: 0 on success,
                    // for example 1 if one request never answered.
                    stringBuilder.append(countDownLatch.getCount());
                    stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Elapsed time is measured from timeStart, taken before any request was
                    // submitted, so it covers submission plus waiting.
                    stringBuilder.append( timeEnd - timeStart);
                    stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String message = stringBuilder.toString();
                    AppLog.debugSplit(TAG, message);

                } catch (InterruptedException e) {
                }
                // After an interruption the log line is skipped and the task simply ends.
                long endTime = System.currentTimeMillis();
                if (endTime - lambdaStartTime > 1716185299034L) {
                    System.out.println(endTime - lambdaStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                } else {
                    return;
                }
            });
            // Returns as soon as the wait task is handed to HandlerUtils; the caller gets no
            // outcome from this method.
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716185299033L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            } else {
                return;
            }
        }
    }

    /**
     * 查找匹配的表格数据
     *
     * @param strategyTable 策略表
     * @param strategyName 策略名称
     * @return 找到的布局列表，未找到返回null
     */
    private ArrayList<EntryPair.Layout> findTables(EntryPair strategyTable, String strategyName) {
        long startTime = System.currentTimeMillis();
        // Without a stored user strategy every name is a miss, so every entry goes on to
        // loadMissingStrategies.
        if (strategyTable == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716185299034L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            } else {
                return null;
            }
        } else {
            // Primary items are searched first and the first name match wins, so for a name
            // present in both lists the primary entry's tables are returned and the secondary list
            // is not consulted.
            if (strategyTable.getPrimaryItems() != null && strategyTable.getPrimaryItems().size() > 0) {
                Iterator<EntryPair.Entry> iterator = strategyTable.getPrimaryItems().iterator();
                while (iterator.hasNext()) {
                    EntryPair.Entry strategy = iterator.next();
                    // Matching uses the argument's equals, so the entry name passed in must be
                    // non-null; table entries with null names just never match.
                    if (strategyName.equals(strategy.getName())) {
                        // The match's tables are returned as they are, possibly null or empty;
                        // callers handle a match without tables like a miss, differing only in the
                        // log line.
                        ArrayList<EntryPair.Layout> layout = strategy.getTables();
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1716185299034L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return layout;
                        } else {
                            return layout;
                        }
                    }
                }
            }

            // Reached only when the primary list is null, empty or has no entry with this name.
            if (strategyTable.getSecondaryItems() != null && strategyTable.getSecondaryItems().size() > 0) {
                Iterator<EntryPair.Entry> iterator = strategyTable.getSecondaryItems().iterator();
                while (iterator.hasNext()) {
                    EntryPair.Entry strategy = iterator.next();
                    if (strategyName.equals(strategy.getName())) {
                        ArrayList<EntryPair.Layout> layout = strategy.getTables();
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1716185299034L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return layout;
                        } else {
                            return layout;
                        }
                    }
                }
            }

            // No entry in either list carries this name.
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716185299034L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            } else {
                return null;
            }
        }
    }

    /**
     * 获取单例实例
     *
     * @return StrategyCache实例
     */
    public static StrategyCache getInstance() {
        long startTime = System.currentTimeMillis();
        // Created on first call; later calls return the same object and its callback.
        if (instance == null) {
            instance = new StrategyCache(SdkFacade.getApplication());
        }
        StrategyCache result = instance;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299033L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else {
            return result;
        }
    }

    /**
     * 解析策略JSON数组
     * <p>
     * 在工作线程中执行策略解析
     *
     * @param strategiesArray 策略JSON数组
     * @param callback 结果回调
     */
    @WorkerThread
    public void parseStrategies(JSONArray strategiesArray, ResultCallback4<List<EntryPair.Entry>> callback) {
        long startTime = System.currentTimeMillis();
        // For a null or empty array the callback, if present, receives null, whereas
        // processStrategies gives an empty list in the same case.
        if (strategiesArray != null && strategiesArray.length() != 0) {
            List<EntryPair.Entry> strategiesToParse = new ArrayList();
            List<EntryPair.Entry> parsedStrategies = new ArrayList();
            // Loaded once per call and shared by every lookup in the loop.
            EntryPair strategyTable = AdCacheStore.loadUserStrategy();

            // 遍历所有策略，判断是否需要解析
            for (int i = 0; i < strategiesArray.length(); i++) {
                // Each element must be a JSON object: optJSONObject yields null for anything else,
                // and the toString call that follows then fails.
                JSONObject strategyJson = strategiesArray.optJSONObject(i);
                // Each entry is a new object built from JSON, so setting tables on it leaves the
                // input array untouched.
                EntryPair.Entry strategy = JSON.parseObject(strategyJson.toString(), EntryPair.Entry.class);

                // 检索策略所需的表格数据
                ArrayList<EntryPair.Layout> tables = findTables(strategyTable, strategy.getName());
                if (tables != null && tables.size() > 0) {
                    strategy.setTables(tables);
                    parsedStrategies.add(strategy);
                } else {
                    // 记录日志，跟踪策略解析情况
                    if (tables == null) {
                        // The two log branches only tell a missing name apart from a name found
                        // with no tables; handling is the same afterwards.
                        AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    // 将需要解析的策略添加到待解析列表
                    strategiesToParse.add(strategy);
                    // Entries without tables are still returned, so the caller receives every
                    // input entry in input order.
                    parsedStrategies.add(strategy);
                }
            }

            // 回调成功获取策略
            callback.onResult(parsedStrategies);

            // 如果有需要解析的策略，启动加载流程
            if (strategiesToParse.size() > 0) {
                // The callback has already been given the list; tables loaded later are stored
                // through AdCacheStore by applyStrategy and are not set on the entries in that
                // list.
                loadMissingStrategies(parsedStrategies, strategiesToParse);
            }

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716185299033L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            } else {
                return;
            }
        } else {
            if (callback != null) {
                callback.onResult(null);
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716185299033L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            } else {
                return;
            }
        }
    }

    /**
     * 读取策略文件
     *
     * @param file 策略文件
     * @return 解析后的策略对象
     * @throws Exception 解析异常
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readStrategyFile(File file) throws Exception {
        long startTime = System.currentTimeMillis();
        // The whole stream is parsed as one AdAutoStrategy message; I/O and parse errors propagate
        // to the caller.
        FileInputStream fis = new FileInputStream(file);
        AdAutoStrategyProto.AdAutoStrategy strategy = AdAutoStrategyProto.AdAutoStrategy.parseFrom(fis);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299033L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return strategy;
        } else {
            return strategy;
        }
    }

    /**
     * 获取可读取的策略文件
     *
     * @param fileName 文件名
     * @return 可读取的文件，不存在或无法读取返回null
     */
    public File getReadableFile(String fileName) {
        long startTime = System.currentTimeMillis();
        File targetFile = getStrategyFile(fileName);
        // getStrategyFile may create the directory even when this returns null for a missing or
        // unreadable file.
        if (targetFile.exists() && targetFile.canRead()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716185299033L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return targetFile;
            } else {
                return targetFile;
            }
        } else {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716185299033L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            } else {
                return null;
            }
        }
    }

    /**
     * 设置回调
     *
     * @param callback 策略管理器回调
     */
    public void setCallback(StrategyManager callback) {
        long startTime = System.currentTimeMillis();
        // Replaces any earlier manager; loadMissingStrategies and the fallback in applyStrategy
        // both call it.
        this.callback = callback;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299033L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 读取策略文件
     *
     * @param fileName 文件名
     * @return 解析后的策略对象，文件不存在或无法读取返回null
     * @throws Exception 解析异常
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readStrategy(String fileName) throws Exception {
        long startTime = System.currentTimeMillis();
        File targetFile = getStrategyFile(fileName);
        // A missing or unreadable file yields null rather than an exception; exceptions come only
        // from opening or parsing.
        if (targetFile.exists() && targetFile.canRead()) {
            AdAutoStrategyProto.AdAutoStrategy strategy = readStrategyFile(targetFile);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716185299033L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return strategy;
            } else {
                return strategy;
            }
        } else {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716185299033L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            } else {
                return null;
            }
        }
    }

    /**
     * 处理策略列表
     * <p>
     * 在工作线程中执行策略解析
     *
     * @param strategiesList 策略列表
     * @param callback 结果回调
     */
    @WorkerThread
    public void processStrategies(ArrayList<EntryPair.Entry> strategiesList, ResultCallback4<List<EntryPair.Entry>> callback) {
        long startTime = System.currentTimeMillis();
        // A null or empty list gives the callback an empty list, never null.
        if (strategiesList != null && strategiesList.size() != 0) {
            List<EntryPair.Entry> strategiesToParse = new ArrayList();
            List<EntryPair.Entry> parsedStrategies = new ArrayList();
            EntryPair strategyTable = AdCacheStore.loadUserStrategy();

            // 遍历策略列表，判断是否需要解析
            for (int i = 0; i < strategiesList.size(); i++) {
                // Unlike parseStrategies, entries from the caller's list are updated in place when
                // tables are found.
                EntryPair.Entry strategy = strategiesList.get(i);

                // 检索策略所需的表格数据
                ArrayList<EntryPair.Layout> tables = findTables(strategyTable, strategy.getName());
                if (tables != null && tables.size() > 0) {
                    strategy.setTables(tables);
                    parsedStrategies.add(strategy);
                } else {
                    // 记录日志，跟踪策略解析情况
                    if (tables == null) {
                        // As in parseStrategies, the two branches differ only in the message
                        // logged.
                        AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    // 将需要解析的策略添加到待解析列表
                    strategiesToParse.add(strategy);
                    // Kept in the result so the caller gets every entry, with or without tables.
                    parsedStrategies.add(strategy);
                }
            }

            // 回调成功获取策略
            callback.onResult(parsedStrategies);

            // 如果有需要解析的策略，启动加载流程
            if (strategiesToParse.size() > 0) {
                // The result callback already ran, so this loading affects only the stored
                // strategies, not what the caller received.
                loadMissingStrategies(parsedStrategies, strategiesToParse);
            }

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716185299033L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            } else {
                return;
            }
        } else {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716185299033L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            } else {
                return;
            }
        }
    }

    /**
     * 获取策略文件
     *
     * @param fileName 文件名
     * @return 策略文件
     */
    public File getStrategyFile(String fileName) {
        long startTime = System.currentTimeMillis();
        // The base directory comes from StorageFiles with the null subdirectory constant.
        File externalDir = StorageFiles.getExternalFilesDirOrFallback(appContext, storageSubdir);
        File parentDir = new File(externalDir, cacheDirName);
        // Creates the cache directory on demand, so every lookup, even for a missing file, may
        // create it.
        if (!parentDir.exists()) {
            parentDir.mkdirs();
        }
        // Only the path is built; the file itself is neither created nor checked here.
        File targetFile = new File(parentDir, fileName);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299033L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return targetFile;
        } else {
            return targetFile;
        }
    }

    /**
     * 保存策略到缓存
     *
     * @param strategy 待保存的策略
     */
    public void saveStrategy(EntryPair.Entry strategy) {
        long startTime = System.currentTimeMillis();
        // Storing is delegated entirely to AdCacheStore.
        AdCacheStore.refreshUserStrategy(strategy);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299034L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 删除文件
     *
     * @param file 待删除的文件
     * @return 是否删除成功
     */
    public boolean deleteFile(File file) {
        long startTime = System.currentTimeMillis();
        // A null or nonexistent file returns false without attempting a delete.
        if (file != null && file.exists()) {
            boolean deleted;
            try {
                // delete() itself reports failure as false; an exception it throws is logged with
                // the absolute path and also turned into false.
                deleted = file.delete();
            } catch (Exception e) {
                AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
                deleted = false;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716185299033L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return deleted;
            } else {
                return deleted;
            }
        } else {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716185299033L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            } else {
                return false;
            }
        }
    }

    /**
     * 应用策略
     * <p>
     * 读取并应用策略文件，读取失败时交给策略管理器处理
     *
     * @param fileName 策略文件名
     * @param cpChannel 策略关键字
     */
    public void applyStrategy(String fileName, String cpChannel) {
        long startTime = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategyData = null;
        try {
            // A read or parse exception is printed and treated like a missing file, so both lead
            // to the fallback below.
            strategyData = readStrategy(fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only a strategy with at least one table is applied; an empty table list counts as a
        // failed load.
        if (strategyData != null && strategyData.getAdAutoStrategyTablesList() != null && strategyData.getAdAutoStrategyTablesList().size() > 0) {
            // The parsed protobuf is converted into an entry so it can go through the same
            // AdCacheStore path as other strategies.
            EntryPair.Entry mappedStrategy = AdStrategyMapper.toStrategy(strategyData);
            // The keyword passed in overrides whatever the mapped entry carries.
            mappedStrategy.setKeyword(cpChannel);
            AdCacheStore.applyUserStrategy(mappedStrategy);
        } else {
            AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName);
            // Fallback to the StrategyManager with the same file name and keyword; setCallback
            // must have been called first.
            callback.logEvent(fileName, cpChannel);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299034L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
