/*
 * Collects event parameters in a JSONObject through the chained EventBuilder and hands them to one
 * of two sinks. report() goes through send and sendToService to a ReportSender that is fetched
 * lazily and shared statically. reportToStore() goes to the PushManager for the application.
 * create(name) builds a builder whose constructor first lets ReportHelper add device info. After
 * that, put skips empty keys and null values, and withScene and withContent skip null configs and
 * otherwise let ReportHelper add fields. When ErrorLogger is enabled, both sinks first log the
 * event name and parameters, pretty-printed.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 这是一个为处理事件报告而设计的工具类，
 * 它接收事件名称和关联的JSON数据，然后将这些信息发送到报告服务。
 *
 * <p>报告服务实例延迟创建，并通过双重检查加锁只创建一次。</p>
 */
public final class JsonEventReporter {

    private static final String alreadyProcessedFiles = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Null until the first send, then assigned once under the class lock and reused by every later
     * send from any thread.
     */
    private static ReportSender service;

    /**
     * 创建一个 {@link EventBuilder} 对象来构建和发送事件报告。
     *
     * @param eventName 事件的名称。
     * @return 返回一个新的 {@link EventBuilder} 实例。
     */
    public static EventBuilder create(String eventName) {
        long json_event_create_start = System.currentTimeMillis();
        // Device info is already in the parameters when the builder is returned, because the
        // constructor adds it.
        EventBuilder builder = new EventBuilder(eventName);
        long json_event_create_cost = (System.currentTimeMillis() - json_event_create_start);
        if (json_event_create_cost>1716185306496L) {
            System.out.println(json_event_create_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * 获取或创建 {@link ReportSender} 实例，并发送事件和数据到报告服务。
     *
     * @param eventName 事件名称。
     * @param jsonData  附加的JSON数据。
     */
    private static void sendToService(String eventName, JSONObject jsonData) {
        long json_event_sendToService_start = System.currentTimeMillis();
        // The outer check skips the lock once the sender exists; the inner check stops two threads
        // that both saw null from each fetching and assigning it.
        if (service == null) {
            synchronized (JsonEventReporter.class) {
                if (service == null) {
                    service = ReportSender.getInstance();
                }
            }
        }
        // The builder's own params object is passed, not a snapshot, so puts made on the same
        // builder after this call change that same object.
        service.reportEventWithData(eventName, jsonData);
        long json_event_sendToService_cost = (System.currentTimeMillis() - json_event_sendToService_start);
        if (json_event_sendToService_cost>1716185306496L) {
            System.out.println(json_event_sendToService_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 发送事件和对应的数据到报告服务。
     *
     * @param eventName 事件名称。
     * @param data      事件附带的数据。
     */
    public static void send(String eventName, JSONObject data) {
        long json_event_send_start = System.currentTimeMillis();
        // Public entry for callers with a ready JSONObject: it skips the builder, so no device
        // info is added and no debug log is written.
        sendToService(eventName, data);
        long json_event_send_cost = (System.currentTimeMillis() - json_event_send_start);
        if (json_event_send_cost>1716185306496L) {
            System.out.println(json_event_send_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * {@code EventBuilder} 类用于构建事件并将其发送到报告服务或分派出去。
     * 它允许链式添加属性、场景配置和内容配置。
     */
    public static class EventBuilder {

        /**
         * Starts empty, receives device info in the constructor and then any put, withScene or
         * withContent values; report and reportToStore send it as it stands at that moment.
         */
        private final JSONObject params;
        private final String eventName;

        /**
         * 创建一个新的 {@link EventBuilder} 实例。
         *
         * @param eventName 事件的名称。
         */
        public EventBuilder(String eventName) {
            // Stored as given with no null or empty check; it is passed unchanged to whichever
            // sink is used.
            this.eventName = eventName;
            // params must exist before addDeviceInfo runs on the next line, because that call
            // receives this half-built builder and fills its parameters.
            params = new JSONObject();
            ReportHelper.addDeviceInfo(this);
        }

        /**
         * 发送事件及其参数到报告服务。
         */
        public void report() {
            long json_event_report_start = System.currentTimeMillis();
            // The description string and pretty-print are built only when logging is enabled, so
            // params.toString() costs nothing otherwise.
            if (ErrorLogger.isEnabled()) {
                String desc = StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                ErrorLogger.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonFormatter.prettyPrint(desc));
            }
            // Nothing marks the event as sent, so calling report again sends the same name and
            // parameters again, including any puts made in between.
            send(eventName, params);
            long json_event_report_cost = (System.currentTimeMillis() - json_event_report_start);
            if (json_event_report_cost>1716185306496L) {
                System.out.println(json_event_report_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        /**
         * 通过 {@link PushManager} 分派事件数据。
         */
        public void reportToStore() {
            long json_event_reportToStore_start = System.currentTimeMillis();
            if (ErrorLogger.isEnabled()) {
                String desc = StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                ErrorLogger.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonFormatter.prettyPrint(desc));
            }
            // This sink uses PushManager for the application from SdkFacade instead of the
            // ReportSender used by report().
            PushManager.getInstance(SdkFacade.getApplication()).dispatchEvent(eventName, params);
            long json_event_reportToStore_cost = (System.currentTimeMillis() - json_event_reportToStore_start);
            if (json_event_reportToStore_cost>1716185306496L) {
                System.out.println(json_event_reportToStore_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        /**
         * 添加任意键值对到事件参数中，键为空或值为 null 时忽略。
         *
         * @param key   参数的键。
         * @param value 参数的值。
         * @return 返回当前 {@code EventBuilder} 实例以支持链式调用。
         */
        public EventBuilder put(@NonNull String key, @Nullable Object value) {
            long json_event_put_start = System.currentTimeMillis();
            // An empty key or null value leaves params unchanged; for example, put("a", null)
            // keeps any earlier "a" entry, whereas JSONObject.put with null would remove it.
            if (TextUtils.isEmpty(key) || value == null) {
                long json_event_put_cost = (System.currentTimeMillis() - json_event_put_start);
                if (json_event_put_cost>1716185306496L) {
                    System.out.println(json_event_put_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            try {
                // JSONObject.put throws for NaN or infinite numbers; the exception is logged and
                // the builder is returned without that entry, so chaining continues.
                this.params.put(key, value);
            } catch (JSONException e) {
                ErrorLogger.logThrowable(e);
            }
            long json_event_put_cost = (System.currentTimeMillis() - json_event_put_start);
            if (json_event_put_cost>1716185306496L) {
                System.out.println(json_event_put_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 使用给定的场景配置丰富事件参数。
         *
         * @param sceneConfig 场景配置。
         * @return 返回当前 {@code EventBuilder} 实例以支持链式调用。
         */
        public EventBuilder withScene(@Nullable SceneConfig sceneConfig) {
            long json_event_withScene_start = System.currentTimeMillis();
            // A null scene leaves the parameters unchanged and still returns this builder for
            // chaining.
            if (sceneConfig == null) {
                long json_event_withScene_cost = (System.currentTimeMillis() - json_event_withScene_start);
                if (json_event_withScene_cost>1716185306496L) {
                    System.out.println(json_event_withScene_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            // ReportHelper writes the scene fields back into this builder, so the same put rules
            // apply if it uses put.
            ReportHelper.addSceneConfig(this, sceneConfig);
            long json_event_withScene_cost = (System.currentTimeMillis() - json_event_withScene_start);
            if (json_event_withScene_cost>1716185306496L) {
                System.out.println(json_event_withScene_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 使用给定的内容配置丰富事件参数。
         *
         * @param contentConfig 内容配置。
         * @return 返回当前 {@code EventBuilder} 实例以支持链式调用。
         */
        public EventBuilder withContent(@Nullable ContentConfig contentConfig) {
            long json_event_withContent_start = System.currentTimeMillis();
            // A null content config is ignored the same way as a null scene.
            if (contentConfig == null) {
                long json_event_withContent_cost = (System.currentTimeMillis() - json_event_withContent_start);
                if (json_event_withContent_cost>1716185306496L) {
                    System.out.println(json_event_withContent_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            // ReportHelper adds the content fields to this builder's parameters; the builder is
            // then returned for further chaining.
            ReportHelper.addContentConfig(this, contentConfig);
            long json_event_withContent_cost = (System.currentTimeMillis() - json_event_withContent_start);
            if (json_event_withContent_cost>1716185306496L) {
                System.out.println(json_event_withContent_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
