// Stand-in for BRVAH 2.x's com.chad.library.adapter.base.entity.MultiItemEntity: an item that says its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
