package com.talratra.guang.debugtools.model.subitem;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/** One row of a debug page, driven by its setting. */
public class DebugModelItem<T extends IDebugModelItemSetting> {

    /**
     * Holds the setting as given; it stays null until the setter is called, since no constructor
     * takes it.
     */
    private T setting;

    public void setIDebugModelItemSetting(T setting) {
        this.setting = setting;
    }

    public T getIDebugModelItemSetting() {
        return setting;
    }
}
