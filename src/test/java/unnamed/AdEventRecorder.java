package unnamed;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Test helper: an AdListener3 that records the names of the callbacks a loader fires. */
final class AdEventRecorder {
    final List<String> events = new ArrayList<>();
    final AdListener3 listener = (AdListener3) Proxy.newProxyInstance(
            AdListener3.class.getClassLoader(), new Class<?>[]{AdListener3.class},
            (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    return method.getName().equals("equals") ? proxy == args[0]
                            : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "AdEventRecorder";
                }
                events.add(method.getName());
                return null;
            });

    boolean any(String... names) {
        for (String n : names) {
            if (events.contains(n)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return events.toString();
    }

    static final List<String> SHOWN = Arrays.asList("onAdShowed", "onAdShow", "onAdShown", "onAdExposure", "onExposure", "onAdExposed", "onAdImpression", "onAdPresent", "onShow", "onPlayStart", "onVideoStart");
    static final List<String> CLOSED = Arrays.asList("onAdClosed", "onAdClose", "onAdDismissed", "onDismiss", "onClosed");
    static final List<String> FAILED = Arrays.asList("onAdFailed", "onAdError", "onAdFailedWithInfo", "onError", "onAdPlatformError");
}
