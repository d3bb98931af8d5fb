package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import java.util.LinkedList;

public class AdStackManager {
    private static final String logTag;
    private final LinkedList<ActivityRecord> adStack;

    public static class InstanceHolder {
        private static final AdStackManager instance;

        public static AdStackManager getInstance() {
            return instance;
        }

        private InstanceHolder() {
        }

        static {
            instance = new AdStackManager();
        }
    }

    static {
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    private AdStackManager() {
        this.adStack = new LinkedList();
    }

    public static AdStackManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private void logStack() {
        ActivityRecord currentTask = peekCurrent();
        if (currentTask != null) {
            if (currentTask.hasAdInfo() && currentTask.adInfo != null) {
                if (DebugFlags.isDebugEnabled()) {
                    String stackLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + adStack.toString();
                    String taskLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentTask;
                }
            } else if (currentTask.hasLink() && currentTask.link != null) {
                if (DebugFlags.isDebugEnabled()) {
                    String stackLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + adStack.toString();
                    String taskLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentTask;
                }
            }
        }
    }

    public void pop() {
        if (adStack.isEmpty()) {
            return;
        }

        adStack.pop();
        logStack();
    }

    public void remove(ActivityRecord task) {
        if (adStack.isEmpty()) {
            return;
        }

        // the last remaining entry is never removed
        if (adStack.size() == 1) {
            return;
        }

        adStack.remove(task);
        logStack();
    }

    public ActivityRecord peekCurrent() {
        return adStack.isEmpty() ? null : adStack.peek();
    }

    public void reportCurrent() {
        if (ComponentManager.ComponentManagerCompanion.getInstance().getConfigProvider().isEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            ActivityRecord currentTask = peekCurrent();
            if (currentTask != null) {
                if (currentTask.hasAdInfo()) {
                    AdInfo2 adInfo = currentTask.adInfo;
                    if (adInfo != null) {
                        if (AppSettings.getInstance().isSwitchOn()) {
                            SensorsTracker.trackEvent(adInfo.getEventName(), adInfo.getAdId(), currentTask.pageName);
                        }
                    }
                } else if (currentTask.hasLink()) {
                    ActivityRecord.AdLink link = currentTask.link;
                    if (link != null) {
                        if (AppSettings.getInstance().isSwitchOn()) {
                            SensorsTracker.trackScreen(link.screenName, currentTask.pageName);
                        }
                    }
                }
            }
        }
    }

    public void push(ActivityRecord task) {
        if (task.hasAdInfo() && task.adInfo != null) {
            AInfoAdSourceType sourceType = task.adInfo.getAdSourceType();
            if (sourceType == AInfoAdSourceType.REWARD_VIDEO || sourceType == AInfoAdSourceType.FULL_VIDEO || sourceType == AInfoAdSourceType.INTERACTION || sourceType == AInfoAdSourceType.SPLASH) {
                adStack.push(task);
                logStack();
            }
        } else {
            if (task.hasLink() && task.link != null) {
                adStack.push(task);
                logStack();
            }
        }
    }
}
