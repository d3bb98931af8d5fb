package com.talratra.guang.debugtools.model;

/** A debug item's setting: what the item shows and does. */
public interface IDebugModelItemSetting {
    /**
     * Text shown as the row's title; each setting kind supplies its own.
     */
    String showTitle();
}
