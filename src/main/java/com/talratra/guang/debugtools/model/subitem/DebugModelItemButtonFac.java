package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugModelItemFactory;

/** Makes a debug row that runs an action when tapped. */
public class DebugModelItemButtonFac extends DebugModelItemFactory<DebugModelItemButtonFac.MISettingButton> {

    /**
     * Subclasses supply onClick. The title is fixed when the setting is built.
     */
    public abstract static class MISettingButton implements IDebugModelItemSetting {
        private final String title;

        public MISettingButton(String title) {
            this.title = title;
        }

        @Override
        public String showTitle() {
            return title;
        }

        /**
         * Receives the context of the tap; the subclass decides what action runs.
         */
        public abstract void onClick(Context context);
    }

    /**
     * Gives button rows a class of their own.
     */
    public static class DebugModelItemButton extends DebugModelItem<MISettingButton> {
    }

    @Override
    public DebugModelItem<MISettingButton> buildItem(MISettingButton setting) {
        return new DebugModelItemButton();
    }

    /**
     * Goes through the inherited createItem rather than calling buildItem directly.
     */
    public DebugModelItem create(MISettingButton setting) {
        return createItem(setting);
    }
}
