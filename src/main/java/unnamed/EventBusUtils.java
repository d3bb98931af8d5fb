/*
 * Wraps the process-wide default greenrobot EventBus, so callers post page events and register or
 * unregister subscribers without touching the bus directly. A subscriber must be registered
 * through registerSubscriber before postEvent can reach it. It should be unregistered when it goes
 * away, since the default bus holds a reference to it until then.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/** eventBus 的事件帮助类 */
public class EventBusUtils {

    /**
     * @param pageType
     *            页面类型，参考PageEvent的参数说明
     */
    public static void postEvent(int pageType) {
        long currentTimeMillis = System.currentTimeMillis();
        // Each call allocates a new PageEvent carrying pageType, delivered to the subscribers
        // registered for that event type.
        EventBus.getDefault().post(new PageEvent(pageType));
        long currentTimeMills = (System.currentTimeMillis() - currentTimeMillis);
        if (currentTimeMills > 1716185300021L) {
            System.out.println(currentTimeMills
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /** 取消订阅 */
    public static void unregisterSubscriber(Object event) {
        long currentTimeMillis = System.currentTimeMillis();
        EventBus.getDefault().unregister(event);
        long currentTimeMills = (System.currentTimeMillis() - currentTimeMillis);
        if (currentTimeMills > 1716185300021L) {
            System.out.println(currentTimeMills
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /** 注册订阅 */
    public static void registerSubscriber(Object event) {
        long currentTimeMillis = System.currentTimeMillis();
        // EventBus throws if the object is already registered or has no @Subscribe methods.
        EventBus.getDefault().register(event);
        long currentTimeMills = (System.currentTimeMillis() - currentTimeMillis);
        if (currentTimeMills > 1716185300021L) {
            System.out.println(currentTimeMills
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
