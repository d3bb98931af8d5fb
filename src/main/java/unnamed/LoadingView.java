package unnamed;

/**
 * 宿主页面的加载/出错状态（0 显示，其他值隐藏）
 */
public interface LoadingView {
    /**
     * Same state convention as changeLoading: 0 shows, any other value hides.
     */
    void changeError(int state);

    void changeLoading(int state);
}
