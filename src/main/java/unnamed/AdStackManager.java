/*
 * Keeps a process-wide stack of ad activity records and reports the topmost one to analytics. The
 * single instance is reached through getInstance, and push, pop and remove change the stack only
 * at its head or by matching an element. Each change calls logStack, and peekCurrent supplies the
 * head to both logStack and reportCurrent. Records are accepted only if they carry a non-null item
 * of one of four ad source types, or a non-null label.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import java.util.LinkedList;

public class AdStackManager {
    private static final String logTag;
    /**
     * Used as a stack with the head at the front: push and pop work on the first element, so peek
     * returns the most recently pushed record.
     */
    private final LinkedList<ActivityRecord> adStack;

    /**
     * Lazy holder: the instance is created when this class is first initialized, on the first
     * getInstance call, and the JVM's class initialization makes that happen once even across
     * threads.
     */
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

    /**
     * When debugging is enabled, builds text describing the whole stack and its head record,
     * choosing the item branch over the label branch as reportCurrent does.
     */
    private void logStack() {
        ActivityRecord currentTask = peekCurrent();
        if (currentTask != null) {
            if (currentTask.hasItem() && currentTask.item != null) {
                if (DebugConfig.isDebugEnabled()) {
                    String stackLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + adStack.toString();
                    String taskLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentTask;
                }
            } else if (currentTask.hasLabel() && currentTask.label != null) {
                if (DebugConfig.isDebugEnabled()) {
                    String stackLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + adStack.toString();
                    String taskLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentTask;
                }
            }
        }
    }

    /**
     * Removes the head record; an empty stack is left unchanged rather than letting LinkedList.pop
     * throw.
     */
    public void pop() {
        if (adStack.isEmpty()) {
            return;
        }

        adStack.pop();
        logStack();
    }

    /**
     * Removes the first element equal to task; an absent task leaves the stack unchanged.
     */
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

    /**
     * Sends one analytics call for the head record, and only while the config provider and the app
     * switch are both on. A record with an item is tracked as an event by its name and ad id;
     * otherwise its label text is tracked as a screen.
     */
    public void reportCurrent() {
        if (ComponentManager.Companion.getInstance().getConfigProvider().isEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            ActivityRecord currentTask = peekCurrent();
            if (currentTask != null) {
                if (currentTask.hasItem()) {
                    AdInfo2 adInfo = currentTask.item;
                    if (adInfo != null) {
                        if (AppSettings.getInstance().isSwitchOn()) {
                            SensorsTracker.trackEvent(adInfo.getEventName(), adInfo.getAdId(), currentTask.description);
                        }
                    }
                } else if (currentTask.hasLabel()) {
                    ActivityRecord.AdLink link = currentTask.label;
                    if (link != null) {
                        if (AppSettings.getInstance().isSwitchOn()) {
                            SensorsTracker.trackScreen(link.text, currentTask.description);
                        }
                    }
                }
            }
        }
    }

    /**
     * task must be non-null. Item records of other source types are dropped. A record whose
     * hasItem is true but whose item is null falls through to the label check and can still be
     * pushed.
     */
    public void push(ActivityRecord task) {
        if (task.hasItem() && task.item != null) {
            AInfoAdSourceType sourceType = task.item.getAdSourceType();
            if (sourceType == AInfoAdSourceType.REWARD_VIDEO || sourceType == AInfoAdSourceType.FULL_VIDEO || sourceType == AInfoAdSourceType.INTERACTION || sourceType == AInfoAdSourceType.SPLASH) {
                adStack.push(task);
                logStack();
            }
        } else {
            if (task.hasLabel() && task.label != null) {
                adStack.push(task);
                logStack();
            }
        }
    }
}
