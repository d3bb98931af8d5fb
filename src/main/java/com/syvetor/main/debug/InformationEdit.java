package com.syvetor.main.debug;

import android.app.Activity;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

/** The debug page that edits the test values: the ad price the reward flow reports in test runs. */
public final class InformationEdit {

    /**
     * Never null, because setPrice stores null as "". Readers can compare it without a null check.
     */
    private static String price = "";

    private InformationEdit() {
    }

    /** The test ad price set from the debug page ("" when none). */
    public static String getPrice() {
        return price;
    }

    public static void setPrice(String value) {
        // Null is stored as "", which keeps getPrice's result non-null.
        price = value == null ? "" : value;
    }

    public static DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, InformationEdit.class.getSimpleName()).appendItem(createItem(activity));
    }

    /** The row that shows (and edits) the test ad price. */
    public static DebugModelItem createItem(Activity activity) {
        DebugModelItem<IDebugModelItemSetting> item = new DebugModelItem<>();
        // The setting calls getPrice each time it is asked, so later setPrice calls show up
        // without rebuilding the row.
        item.setIDebugModelItemSetting(InformationEdit::getPrice);
        return item;
    }
}
