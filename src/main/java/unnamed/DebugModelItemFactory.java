/*
 * Subclasses supply buildItem to construct a debug item from a setting; createItem calls it, binds
 * that same setting onto the result and returns it.
 */
package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public abstract class DebugModelItemFactory<T extends IDebugModelItemSetting> {

    public abstract DebugModelItem<T> buildItem(T setting);

    public DebugModelItem createItem(T setting) {
        long l = System.currentTimeMillis();
        DebugModelItem<T> item = buildItem(setting);
        // buildItem must not return null, because the setting is attached to its result directly.
        item.setIDebugModelItemSetting(setting);
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;

        if (l2 > 1716185301516L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return item;
    }
}
