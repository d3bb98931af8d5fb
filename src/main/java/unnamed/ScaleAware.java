package unnamed;

/**
 * 把广告数据渲染到样式里的一块视图上（如广告大图）
 */
public interface ScaleAware {
    void render(NativeAdBase<?> ad);

    /**
     * Sets the scale factor for this block, separately from the ad data that render draws.
     */
    void setScale(float scale);
}
