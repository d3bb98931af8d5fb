package unnamed;

/**
 * 资讯列表里的一条（内容项或广告位）
 */
public interface ContentInfo2 {
}
