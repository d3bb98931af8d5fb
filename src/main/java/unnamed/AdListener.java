package unnamed;

/**
 * The events of a Baidu content (CPU) page that CpuAdWrapper hands on to the TextItem that asked for it
 * (TextItem.getStyle(), read through CpuRequestBuilder.getLayoutConfig()).
 */
public interface AdListener {

    void onAdImpression(String impressionId);

    void onAdClick();

    void onContentImpression(String impressionId);

    /**
     * The only failure event; it carries a message, not a code.
     */
    void loadDataError(String message);

    void onContentClick();
}
