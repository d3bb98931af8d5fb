/*
 * Keeps one AdSession per ad identifier in a static map shared by the whole process, and forwards
 * named events to setters on that session. register has to run first for an identifier: every
 * other method looks the session up and does nothing when it is missing, and getSession then
 * returns null. register also seeds the session with a number parsed out of the identifier itself.
 * Registering the same identifier again replaces the session and discards whatever the earlier one
 * recorded.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class SessionRegistry {

    /**
     * Entries are added by register and never removed in this class, so sessions stay for the life
     * of the process.
     */
    private static Map<String, AdSession> sessions = new HashMap<>();

    public static void pause(String adIdentifier) {
        long startTime = System.currentTimeMillis();
        AdSession timingTracker = sessions.get(adIdentifier);
        if (timingTracker != null) {
            // Forwards to setPauseTime; an unknown identifier is ignored, as in every event method
            // here.
            timingTracker.setPauseTime();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void resume(String adIdentifier) {
        long startTime = System.currentTimeMillis();
        AdSession timingTracker = sessions.get(adIdentifier);
        if (timingTracker != null) {
            // Forwards to setFinishTime; here and in several methods below the event name and the
            // setter name differ, so pair events by this mapping.
            timingTracker.setFinishTime();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void stop(String adIdentifier) {
        long startTime = System.currentTimeMillis();
        AdSession timingTracker = sessions.get(adIdentifier);
        if (timingTracker != null) {
            // Forwards to setLastStartTimeMark, while reset calls setLastStartTime.
            timingTracker.setLastStartTimeMark();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void destroy(String adIdentifier) {
        long startTime = System.currentTimeMillis();
        AdSession timingTracker = sessions.get(adIdentifier);
        if (timingTracker != null) {
            // Forwards to setReceiveTime; the session stays in the map after destroy.
            timingTracker.setReceiveTime();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reset(String adIdentifier) {
        long startTime = System.currentTimeMillis();
        AdSession timingTracker = sessions.get(adIdentifier);
        if (timingTracker != null) {
            // Forwards to setLastStartTime; it neither clears nor recreates the session.
            timingTracker.setLastStartTime();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void open(String adIdentifier) {
        long startTime = System.currentTimeMillis();
        AdSession timingTracker = sessions.get(adIdentifier);
        if (timingTracker != null) {
            // Forwards to setOpenTime.
            timingTracker.setOpenTime();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdSession getSession(String adIdentifier) {
        long startTime = System.currentTimeMillis();
        // Returns the stored session object itself, so changes made through it are seen by later
        // events; null when the identifier was never registered.
        AdSession timingTracker = sessions.get(adIdentifier);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timingTracker;
    }

    public static void start(String adIdentifier) {
        long startTime = System.currentTimeMillis();
        AdSession timingTracker = sessions.get(adIdentifier);
        if (timingTracker != null) {
            // Forwards to setBeginTime.
            timingTracker.setBeginTime();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void pauseAll(String adIdentifier) {
        long startTime = System.currentTimeMillis();
        AdSession timingTracker = sessions.get(adIdentifier);
        if (timingTracker != null) {
            // Acts only on the one session for adIdentifier, not on all sessions; forwards to
            // setAckTime.
            timingTracker.setAckTime();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void resumeAll(String adIdentifier) {
        long startTime = System.currentTimeMillis();
        AdSession timingTracker = sessions.get(adIdentifier);
        if (timingTracker != null) {
            // Like pauseAll, it touches one session only; forwards to setDoneTime.
            timingTracker.setDoneTime();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void refresh(String adIdentifier) {
        long startTime = System.currentTimeMillis();
        AdSession timingTracker = sessions.get(adIdentifier);
        if (timingTracker != null) {
            // Forwards to setResumeTime, which resume itself does not call.
            timingTracker.setResumeTime();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markShown(String adIdentifier) {
        long startTime = System.currentTimeMillis();
        AdSession timingTracker = sessions.get(adIdentifier);
        if (timingTracker != null) {
            // Forwards to setEndTime.
            timingTracker.setEndTime();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markClicked(String adIdentifier) {
        long startTime = System.currentTimeMillis();
        AdSession timingTracker = sessions.get(adIdentifier);
        if (timingTracker != null) {
            // Forwards to setReadTime.
            timingTracker.setReadTime();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void updateState(String adIdentifier) {
        long startTime = System.currentTimeMillis();
        AdSession timingTracker = sessions.get(adIdentifier);
        if (timingTracker != null) {
            // Forwards to setFirstTime.
            timingTracker.setFirstTime();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void stopAll(String adIdentifier) {
        long startTime = System.currentTimeMillis();
        AdSession timingTracker = sessions.get(adIdentifier);
        if (timingTracker != null) {
            // One session only; forwards to setCloseTime.
            timingTracker.setCloseTime();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void register(String adIdentifier) {
        long startTime = System.currentTimeMillis();
        AdSession timingTracker = new AdSession();
        // Splits on a fixed delimiter and drops the delimiters themselves, since the third
        // argument is false.
        StringTokenizer stringTokenizer = new StringTokenizer(adIdentifier, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // Takes the number from the first token with the prefix; 0 if there is none or it does not parse.
        long value = 0;
        while (true) {
            if (!stringTokenizer.hasMoreTokens()) {
                break;
            }
            String nextToken = stringTokenizer.nextToken();
            // The first token that starts with the prefix decides the result even if parsing
            // fails, and later tokens are never tried. For example, if the tokens are a plain
            // token, then prefix plus 12, then prefix plus 34, the value is 12. If the first
            // prefixed token is prefix plus x, the value is 0 even though prefix plus 34 follows.
            if (nextToken != null && nextToken.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    // replace strips every occurrence of the prefix, not only the leading one,
                    // before parsing. A leading minus sign still parses to a negative value, while
                    // a number past the long range fails and leaves 0.
                    value = Long.parseLong(nextToken.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    break;
                } catch (Exception e) {
                    break;
                }
            }
        }
        // The parsed number, or 0, is set before the session goes into the map.
        timingTracker.setLastMark(value);
        // put replaces any session already registered under this identifier.
        sessions.put(adIdentifier, timingTracker);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void close(String adIdentifier) {
        long startTime = System.currentTimeMillis();
        AdSession timingTracker = sessions.get(adIdentifier);
        if (timingTracker != null) {
            // Forwards to setStopTime, whereas stop calls setLastStartTimeMark.
            timingTracker.setStopTime();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void expire(String adIdentifier) {
        long startTime = System.currentTimeMillis();
        AdSession timingTracker = sessions.get(adIdentifier);
        if (timingTracker != null) {
            // Forwards to setFlushTime; the entry is not removed.
            timingTracker.setFlushTime();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void release(String adIdentifier) {
        long startTime = System.currentTimeMillis();
        AdSession timingTracker = sessions.get(adIdentifier);
        if (timingTracker != null) {
            // Forwards to setSendTime; the session stays registered afterwards, as after every
            // other event.
            timingTracker.setSendTime();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
