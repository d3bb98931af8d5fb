package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugModelItemFactory;

/** Makes a debug row with an on/off switch. */
public class DebugModelItemSwitchFac extends DebugModelItemFactory<DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch> {

    public static class DebugModelItemSwitch extends DebugModelItem<DebugModelItemSwitch.ISettingSwitch> {

        public interface ISettingSwitch extends IDebugModelItemSetting {
            /**
             * Switch state shown when the row is built.
             */
            boolean defaultValue();

            /**
             * Whether the user may toggle the switch.
             */
            boolean canClick();

            /**
             * Receives the new state after a toggle. It returns nothing, so unlike the edit row
             * the change cannot be refused here.
             */
            void onChangeValue(Context context, boolean switchOn);
        }
    }

    @Override
    public DebugModelItem<DebugModelItemSwitch.ISettingSwitch> buildItem(DebugModelItemSwitch.ISettingSwitch setting) {
        return new DebugModelItemSwitch();
    }

    public DebugModelItem create(DebugModelItemSwitch.ISettingSwitch setting) {
        return createItem(setting);
    }
}
