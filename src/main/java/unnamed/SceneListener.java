package unnamed;

/**
 * 场景 SDK 回调（见 IJuXiangWanSceneModule.setListener）
 */
public interface SceneListener {
}
