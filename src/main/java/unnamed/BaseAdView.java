/*
 * Base for ad views that stores the scale value pushed through ScaleAware and declares a fixed
 * 16:9 ratio constant.
 */
package unnamed;

public abstract class BaseAdView implements ScaleAware {

    /**
     * Float division, so this is about 1.778 rather than the integer 1.
     */
    public static final float ASPECT_RATIO = 16f / 9;
    /**
     * Public and mutable, so subclasses and other code can read the value last passed to setScale.
     */
    public float scale;

    @Override
    public void setScale(float scale) {
        long start = System.currentTimeMillis();
        this.scale = scale;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299527L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
