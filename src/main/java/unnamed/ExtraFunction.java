package unnamed;

/**
 * 小满页面的附加功能（见 XiaomanFragment.setExtraFunction）
 */
public interface ExtraFunction {
}
