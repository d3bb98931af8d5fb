/*
 * A Runnable that reports one event carrying a timestamp and an index. run checks the timestamp,
 * then sendReport packs both values into a JSON object. It logs them through AppLog.info and hands
 * the object to the ReportSender singleton under an event name.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportTask implements Runnable {
    private final long timestamp;
    private final int index;

    public ReportTask(long timestamp, int index) {
        this.timestamp = timestamp;
        this.index = index;
    }

    private void sendReport() {
        long l = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), index);
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + index);
            ReportSender.getInstance().reportEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;

        if (l2 > 1716185299440L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long l = System.currentTimeMillis();
        // A negative timestamp skips reporting entirely. For example, -1 makes run do nothing,
        // while 0 is still reported.
        if (timestamp >= 0) {
            sendReport();
        }
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;

        if (l2 > 1716185299439L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
