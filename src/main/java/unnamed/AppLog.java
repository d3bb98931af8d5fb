/*
 * Sends app log messages to Android's Log at error, warn, info, debug and verbose levels, gated by
 * a static on/off flag and a per-tag check from LogFilter. Each logging path goes through
 * isLoggable, then prefixTag, then drops a null message before calling Log. The info, debug and
 * verbose paths split long messages into fixed-size pieces, and the error and info paths can also
 * append a line to a file through StorageFiles.writeTextAsync. Logging stays off until
 * setEnabled(true) is called. Every method also times itself and prints the elapsed time only past
 * a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * All state is static, so the flag and tag prefix are shared by every caller in the process.
 */
public class AppLog {
    /**
     * Each Log call in the chunking loops gets exactly this many characters; only the final
     * remainder, logged after the loop, can be longer once the piece limit is reached.
     */
    public static final int maxChunkLength = 4000;
    /**
     * The loops run while chunkIndex <= 4, so at most five 4000-character pieces are logged before
     * the rest goes out in one call; for a 30000-character message that is five pieces (20000
     * characters) and then one call with the remaining 10000.
     */
    public static final int maxChunkIndex = 4;

    /**
     * Set once at class load and read only by prefixTag's startsWith test.
     */
    private static final String tagPrefix;

    /**
     * Read by isLoggable and isEnabled and written only by setEnabled.
     */
    private static boolean enabled;

    static {
        tagPrefix = StringDecoder.decode(new byte[]{  }, new byte[]{  });

        // While false, every logging method skips Log and the file write entirely and does only
        // its timing check.
        enabled = false;
    }

    /**
     * Forwards to errorToFile with toFile false, so the message reaches Log.e but never the file.
     */
    public static void error(String tag, String message){
        long startTime = System.currentTimeMillis();
        errorToFile(tag, message, false);
        // Timing check; the threshold is far beyond any real elapsed time
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716185300055L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
    }

    /**
     * Unlike infoToFile there is no chunking here, so a long error message goes to Log.e in a
     * single call.
     */
    public static void errorToFile(String tag, String message, boolean toFile) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)){
            String prefixedTag = prefixTag(tag);
            // A null message returns before both Log and the file write; the timing check is
            // repeated because this early return skips the one at the end.
            if (message == null){
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1716185300055L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
                }
                return;
            }
            Log.e(prefixedTag, message);
            if (toFile){
                // The file line is built from a decoded lead string, the prefixed tag, a decoded
                // separator, the message and a CRLF terminator, so each entry ends its own line.
                StorageFiles.writeTextAsync(((StorageConstants.StoragePaths) null).appDir,
                        StringDecoder.decode(new byte[]{  }, new byte[]{  }) + prefixedTag
                        + StringDecoder.decode(new byte[]{  }, new byte[]{  }) + message
                        + "\r\n");
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716185300055L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
    }

    /**
     * Same gate and null rule as the other methods, but a single Log.w call with no chunking and
     * no file output.
     */
    public static void warn(String tag, String message){
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)){
            String prefixedTag = prefixTag(tag);
            if (message == null){
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1716185300055L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
                }
                return;
            }
            Log.w(prefixedTag, message);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716185300055L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
    }

    /**
     * Forwards to infoToFile with toFile false, so long messages are chunked and nothing goes to
     * the file.
     */
    public static void info(String tag, String message){
        long startTime = System.currentTimeMillis();
        infoToFile(tag, message, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716185300055L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
    }

    /**
     * Debug-level logging with the five-piece limit from maxChunkIndex.
     */
    public static void debugChunked(String tag, String message){
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)){
            String prefixedTag = prefixTag(tag);
            if (message == null){
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1716185300055L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
                }
                return;
            }

            // Only messages strictly longer than 4000 characters are split; one of exactly 4000
            // goes out in a single call.
            if (message.length() > maxChunkLength){
                int chunkIndex = 0;
                // Stops when the rest fits in one piece or after five pieces; for 9000 characters
                // it logs characters 0 to 4000 and 4000 to 8000, then the 1000 left fail the
                // length test.
                while ((message.length() > maxChunkLength) && (chunkIndex <= maxChunkIndex)){
                    Log.d(prefixedTag, message.substring(0, maxChunkLength));
                    message = message.substring(maxChunkLength);
                    chunkIndex++;
                }
            }

            // Logs what the loop left, or the whole message when it was short enough to skip the
            // loop.
            Log.d(prefixedTag, message);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716185300055L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
    }

    /**
     * Passes the throwable to Log.d so its stack trace follows the message; a null message drops
     * the throwable as well.
     */
    public static void debugThrowable(String tag, String message, Throwable th){
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)){
            String prefixedTag = prefixTag(tag);
            if (message == null){
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1716185300055L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
                }
                return;
            }
            Log.d(prefixedTag, message, th);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716185300055L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
    }

    // The names some callers use for the methods here.
    public static void log(String tag, String message) {
        // Plain info-level logging with no file output.
        info(tag, message);
    }

    public static void logIfEnabled(String tag, String message, boolean toFile) {
        // Forwards toFile unchanged; gating is the same flag and tag check as every other method.
        infoToFile(tag, message, toFile);
    }

    public static void verbose(String tag, String message) {
        // Verbose-level logging with the five-piece chunk limit.
        verboseChunked(tag, message);
    }

    public static void debug(String tag, String message) {
        // Routes to debugSplit, which allows nine pieces rather than debugChunked's five.
        debugSplit(tag, message);
    }

    public static void debugSplit(String tag, String message){
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)){
            String prefixedTag = prefixTag(tag);
            if (message == null){
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1716185300055L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
                }
                return;
            }

            if (message.length() > maxChunkLength){
                int chunkIndex = 0;
                // The literal 8 allows pieces for chunkIndex 0 through 8, that is nine pieces or
                // 36000 characters; a 50000-character message yields nine pieces and then a final
                // call with 14000.
                while ((message.length() > maxChunkLength) && (chunkIndex <= 8)){
                    Log.d(prefixedTag, message.substring(0, maxChunkLength));
                    message = message.substring(maxChunkLength);
                    chunkIndex++;
                }
            }

            Log.d(prefixedTag, message);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716185300055L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
    }

    /**
     * Info-level counterpart of errorToFile that also chunks long messages with the five-piece
     * limit before the file write.
     */
    public static void infoToFile(String tag, String message, boolean toFile){
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)){
            String prefixedTag = prefixTag(tag);
            if (message == null){
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1716185300055L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
                }
                return;
            }
            else if (message.length() > maxChunkLength){
                int chunkIndex = 0;
                while ((message.length() > maxChunkLength) && (chunkIndex <= maxChunkIndex)){
                    Log.i(prefixedTag, message.substring(0, maxChunkLength));
                    message = message.substring(maxChunkLength);
                    chunkIndex++;
                }
            }

            Log.i(prefixedTag, message);
            if (toFile){
                StorageFiles.writeTextAsync(((StorageConstants.StoragePaths) null).appDir,
                        StringDecoder.decode(new byte[]{  }, new byte[]{  }) + prefixedTag
                        + StringDecoder.decode(new byte[]{  }, new byte[]{  }) + message
                        + "\r\n");
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716185300055L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
    }

    /**
     * Same chunking as debugChunked, logged at verbose level.
     */
    public static void verboseChunked(String tag, String message){
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)){
            String prefixedTag = prefixTag(tag);
            if (message == null){
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1716185300055L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
                }
                return;
            }

            if (message.length() > maxChunkLength){
                int chunkIndex = 0;
                while ((message.length() > maxChunkLength) && (chunkIndex <= maxChunkIndex)){
                    Log.v(prefixedTag, message.substring(0, maxChunkLength));
                    message = message.substring(maxChunkLength);
                    chunkIndex++;
                }
            }

            Log.v(prefixedTag, message);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716185300055L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
    }

    /**
     * Emits five separate warn calls that frame the message with decoded lines, each gated and
     * tag-prefixed on its own.
     */
    public static void warnBlock(String tag, String message){
        long startTime = System.currentTimeMillis();

        warn(tag, StringDecoder.decode(new byte[]{},
                new byte[]{  }));
        warn(tag, StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        // String concatenation turns a null message into the text "null", so unlike warn this line
        // is still logged.
        warn(tag, StringDecoder.decode(new byte[]{  }, new byte[]{  }) + message);
        warn(tag, StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        warn(tag, StringDecoder.decode(new byte[]{},
                new byte[]{  }));

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716185300055L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
    }

    /**
     * th must be non-null once the tag is loggable, since getMessage is called on it directly.
     */
    public static void exception(String tag, Throwable th){
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)){
            String msg = th.getMessage();
            if (msg == null){
                // With no message the stack trace goes to standard error through printStackTrace,
                // bypassing Log and the tag prefix.
                th.printStackTrace();
            }
            else{
                // error checks isLoggable again and logs only the message text, not the stack
                // trace.
                error(tag, msg);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716185300055L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
    }

    private static boolean isLoggable(String tag){
        long startTime = System.currentTimeMillis();
        // The flag is tested first, so LogFilter.getInstance() is never reached while logging is
        // off.
        if (enabled){
            boolean loggable = LogFilter.getInstance().isLoggable(tag);
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1716185300055L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            }
            return loggable;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716185300055L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
        return false;
    }

    public static FileLogWriter forTag(@Nullable String tag){
        long startTime = System.currentTimeMillis();
        // A new writer is created on each call regardless of the flag; the tag may be null.
        FileLogWriter fileLogWriter = new FileLogWriter(tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716185300055L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
        return fileLogWriter;
    }

    public static boolean isEnabled(){
        long startTime = System.currentTimeMillis();
        boolean flag = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716185300055L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
        return flag;
    }

    public static void setEnabled(boolean flag){
        long startTime = System.currentTimeMillis();
        // Takes effect for the next call of any logging method, since each one reads the flag
        // afresh through isLoggable.
        enabled = flag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716185300055L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
    }

    /**
     * Returns a decoded default tag for a null or empty tag, the tag itself if it already starts
     * with tagPrefix, and otherwise a decoded prefix joined to the tag.
     */
    private static String prefixTag(String tag){
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(tag)){
            String defaultTag = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1716185300055L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            }
            return defaultTag;
        }

        // Keeps a tag that was already passed through here, or built with the prefix by a caller,
        // from being prefixed twice.
        if (tag.startsWith(tagPrefix)){
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1716185300055L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            }
            return tag;
        }

        // The prefix here is decoded on each call rather than taken from the tagPrefix field.
        String prefixedTag = StringDecoder.decode(new byte[]{  },
                new byte[]{  }) + tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716185300055L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
        return prefixedTag;
    }

    /**
     * Info-level counterpart of warnBlock; each of the five lines goes through info, so a long
     * framed message is chunked on its own.
     */
    public static void infoBlock(String tag, String message){
        long startTime = System.currentTimeMillis();

        info(tag, StringDecoder.decode(new byte[]{},
                new byte[]{  }));
        info(tag, StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        // As in warnBlock, concatenation means a null message is logged as "null" instead of being
        // dropped.
        info(tag, StringDecoder.decode(new byte[]{  }, new byte[]{  }) + message);
        info(tag, StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        info(tag, StringDecoder.decode(new byte[]{},
                new byte[]{  }));

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716185300055L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
    }
}
