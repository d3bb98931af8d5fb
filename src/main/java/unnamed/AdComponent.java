package unnamed;

/**
 * 内容组件：由宿主页面交给它加载/出错状态的展示
 */
public interface AdComponent {
    /**
     * The host page passes the loading view in; the component shows its loading and error states
     * through it.
     */
    void setLoading(LoadingView loadingView);
}
