package unnamed;

/**
 * 小满入口素材（见 XiaomanEntrance）
 */
public class Material {
}
