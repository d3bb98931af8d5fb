package unnamed;

/** The statistics facts an ad load carries; saved as JSON for the install watcher. */
public class EventData {
    private boolean visible2;
    private boolean touchRepeated;
    private String origin;
    private double baseValue;
    private double ratio;
    private double group;
    private String compositeKey;

    /**
     * Reports take each field's name from its getter: visible2, touchRepeated, origin, baseValue,
     * ratio, group and compositeKey. Renaming a getter renames the reported field.
     */
    public boolean isVisible2() {
        return visible2;
    }

    public void setVisible2(boolean visible2) {
        this.visible2 = visible2;
    }

    public boolean isTouchRepeated() {
        return touchRepeated;
    }

    public void setTouchRepeated(boolean touchRepeated) {
        this.touchRepeated = touchRepeated;
    }

    public String getOrigin() {
        return origin;
    }

    /**
     * A null origin is left out of the serialized JSON.
     */
    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public double getBaseValue() {
        return baseValue;
    }

    public void setBaseValue(double baseValue) {
        this.baseValue = baseValue;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public double getGroup() {
        return group;
    }

    public void setGroup(double group) {
        this.group = group;
    }

    public String getCompositeKey() {
        return compositeKey;
    }

    public void setCompositeKey(String compositeKey) {
        this.compositeKey = compositeKey;
    }
}
