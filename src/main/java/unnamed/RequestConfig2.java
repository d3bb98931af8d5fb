/*
 * Holds request settings built through newBuilder and Builder; the private constructor leaves
 * build, or the public static setters, as the only ways to fill a config. newBuilder fixes the
 * message when the builder is created. setTitle and setOptions are optional and chainable. build
 * copies the builder's values into a new config through the static setters, each of which writes
 * one field and returns the value it wrote. Each getter returns its field unchanged.
 */
package unnamed;

public final class RequestConfig2 {
  /**  请求标题内容 */
  private String title;

  private AdEventListener callback;

  /**  请求信息是否可用 默认可用 */
  private boolean enabled;

  /**  请求信息 */
  private String message;

  /**  请求参数 */
  private RequestOptions2 options;

  /**
   * Private, so instances come only from Builder.build; fields stay null or false until build sets
   * them.
   */
  private RequestConfig2() {

  }

  public String getTitle() {
    final long startMs = System.currentTimeMillis();

    String result =  title;

    final long endMs = System.currentTimeMillis();
    long delta = endMs - startMs;
    if(delta > 1716185306498L) {
      System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return result;
  }

  public AdEventListener getCallback() {
    final long startMs = System.currentTimeMillis();

    AdEventListener result =  callback;

    final long endMs = System.currentTimeMillis();
    long delta = endMs - startMs;
    if(delta > 1716185306498L) {
      System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return result;
  }

  public boolean isEnabled() {
    final long startMs = System.currentTimeMillis();

    boolean result =  enabled;

    final long endMs = System.currentTimeMillis();
    long delta = endMs - startMs;
    if(delta > 1716185306498L) {
      System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return result;
  }

  public String getMessage() {
    final long startMs = System.currentTimeMillis();

    String result =  message;

    final long endMs = System.currentTimeMillis();
    long delta = endMs - startMs;
    if(delta > 1716185306498L) {
      System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return result;
  }

  public RequestOptions2 getOptions() {
    final long startMs = System.currentTimeMillis();

    RequestOptions2 result =  options;

    final long endMs = System.currentTimeMillis();
    long delta = endMs - startMs;
    if(delta > 1716185306498L) {
      System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return result;
  }

  /**
   * 请求配置构造器
   */
  public static class Builder {
    private String title;

    private RequestOptions2 options;

    /**
     * Starts as true, so a builder that never receives setTitle builds a config whose isEnabled is
     * true.
     */
    private boolean enabled = true;

    /**
     * Final and set only by the constructor, so every config built from one builder gets the same
     * newBuilder argument.
     */
    private final String message;

    private Builder(final String message) {
      this.message = message;
    }

    public Builder setTitle(String title) {
      final long startMs = System.currentTimeMillis();

      this.title = title;
      // Any setTitle call, even with a null title, clears enabled, so the built config's isEnabled
      // returns false.
      this.enabled = false;

      final long endMs = System.currentTimeMillis();
      long delta = endMs - startMs;
      if(delta > 1716185306498L) {
        System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return this;
    }

    public Builder setOptions(RequestOptions2 options) {
      final long startMs = System.currentTimeMillis();

      this.options = options;

      final long endMs = System.currentTimeMillis();
      long delta = endMs - startMs;
      if(delta > 1716185306498L) {
        System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return this;
    }

    public RequestConfig2 build() {
      final long startMs = System.currentTimeMillis();

      final RequestConfig2 config = new RequestConfig2();
      // For example, newBuilder("m").setTitle("t").build() gives getTitle "m", getMessage "t" and
      // isEnabled false, because the builder's message is passed to setTitle and its title to
      // setMessage.
      RequestConfig2.setOptions(config, this.options);
      RequestConfig2.setTitle(config, this.message);
      setMessage(config, this.title);

      setEnabled(config, this.enabled);

      final long endMs = System.currentTimeMillis();
      long delta = endMs - startMs;
      if(delta > 1716185306498L) {
        System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      // Each call makes a new config, so one builder can produce several configs. The options
      // object is assigned by reference, so those configs share the same RequestOptions2 instance.
      return config;
    }
  }

  /**
   * The only public way to get a Builder, since its constructor is private; message may be null,
   * and nothing here checks it.
   */
  public static Builder newBuilder(String message) {
    final long startMs = System.currentTimeMillis();

    Builder retVal = new Builder(message);

    final long endMs = System.currentTimeMillis();
    long delta = endMs - startMs;
    if(delta > 1716185306498L) {
      System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return retVal;
  }

  /**
   * Public and static, so any caller can overwrite a field on an existing config after build; like
   * the other setters here, it returns its argument unchanged.
   */
  public static String setTitle(RequestConfig2 config, String title) {
    final long startMs = System.currentTimeMillis();

    config.title = title;

    final long endMs = System.currentTimeMillis();
    long delta = endMs - startMs;
    if(delta > 1716185306498L) {
      System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return title;
  }

  /**
   * Overwrites whatever build set, so a caller can re-enable a config that was built after
   * setTitle.
   */
  public static boolean setEnabled(RequestConfig2 config, boolean enabled) {
    final long startMs = System.currentTimeMillis();

    config.enabled = enabled;

    final long endMs = System.currentTimeMillis();
    long delta = endMs - startMs;
    if(delta > 1716185306498L) {
      System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return enabled;
  }

  public static String setMessage(RequestConfig2 config, String message) {
    final long startMs = System.currentTimeMillis();

    config.message = message;

    final long endMs = System.currentTimeMillis();
    long delta = endMs - startMs;
    if(delta > 1716185306498L) {
      System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return message;
  }

  public static RequestOptions2 setOptions(RequestConfig2 config, RequestOptions2 options) {
    final long startMs = System.currentTimeMillis();

    config.options = options;

    final long endMs = System.currentTimeMillis();
    long delta = endMs - startMs;
    if(delta > 1716185306498L) {
      System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return options;
  }
}
