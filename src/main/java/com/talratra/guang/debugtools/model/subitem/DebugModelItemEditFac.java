package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugModelItemFactory;

/** Makes a debug row whose value is edited in a dialog. */
public class DebugModelItemEditFac extends DebugModelItemFactory<DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit> {

    public static class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {

        public interface ISettingEdit extends IDebugModelItemSetting {
            String editDialogTitleShow();

            String rightButtonShow();

            /**
             * Starting value for the edit; for the test-page row this is the device code.
             */
            String defaultValue();

            /** Returns true when the value was taken. */
            boolean onChangeValue(Context context, String value);
        }

        /** The test-page row: shows this device's code and opens the page for the code entered. */
        public abstract static class JumpTestISettingEdit implements ISettingEdit {
            private final String deviceCode;
            private final String title;
            private final String dialogTitle;
            private final String buttonText;

            /**
             * All four values are kept as given. onChangeValue is left to subclasses, which open
             * the page for the entered code.
             */
            public JumpTestISettingEdit(String deviceCode, String title, String dialogTitle, String buttonText) {
                this.deviceCode = deviceCode;
                this.title = title;
                this.dialogTitle = dialogTitle;
                this.buttonText = buttonText;
            }

            @Override
            public String showTitle() {
                return title;
            }

            @Override
            public String editDialogTitleShow() {
                return dialogTitle;
            }

            @Override
            public String rightButtonShow() {
                return buttonText;
            }

            @Override
            public String defaultValue() {
                // The device code is the default value, so the dialog opens already showing it.
                return deviceCode;
            }
        }
    }

    @Override
    public DebugModelItem<DebugModelItemEdit.ISettingEdit> buildItem(DebugModelItemEdit.ISettingEdit setting) {
        return new DebugModelItemEdit();
    }

    public DebugModelItem create(DebugModelItemEdit.ISettingEdit setting) {
        return createItem(setting);
    }

    /**
     * Builds a new factory on every call and uses it to create the test-page row.
     */
    public static DebugModelItem createJumpTest(DebugModelItemEdit.JumpTestISettingEdit setting) {
        return new DebugModelItemEditFac().create(setting);
    }
}
