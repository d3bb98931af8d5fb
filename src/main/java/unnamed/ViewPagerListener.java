package unnamed;

/**
 * 整页滑动列表的翻页回调（见 ViewPagerLayoutManager）
 */
public interface ViewPagerListener {
    void onInitComplete();

    /**
     * position is the page just selected. isNext tells the direction it came from.
     */
    void onPageSelected(boolean isNext, int position, boolean isBottom);
}
