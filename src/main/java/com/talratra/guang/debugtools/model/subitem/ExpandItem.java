package com.talratra.guang.debugtools.model.subitem;

/** A choice in a debug item's pick list: its label and the value it stands for. */
public class ExpandItem {

    private final String label;
    private final String value;

    /**
     * Both values are stored as given; null is not checked.
     */
    public ExpandItem(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
