/*
 * Describes one script entry that fastjson fills from JSON by the named keys; copyOf makes a fresh
 * entry reset to the first episode, and toString lists every field except extraData.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 剧本信息
 */
public class ScriptInfo {

  /**
   * 开
   */
  public static final int STATE_ON = 1;
  /**
   * 关
   * 默认
   */
  public static final int STATE_OFF = 0;

  /**
   * id
   */
  @JSONField(name = "id")
  public String id;

  /**
   * 标题
   */
  @JSONField(name = "title")
  public String title;

  /**
   * 封面
   */
  @JSONField(name = "coverImage")
  public String coverImage;

  /**
   * 状态
   *
   * @see #STATE_ON
   * @see #STATE_OFF
   */
  @JSONField(name = "status")
  public int status=STATE_OFF;

  /**
   * 总集数
   */
  @JSONField(name = "total")
  public int total;

  /**
   * 当前第几集(默认为: 1)
   */
  @JSONField(name = "current")
  public int current=1;

  /**
   * 类型
   */
  @JSONField(name = "type")
  public String type;// 类型
  /**
   * 描述
   */
  @JSONField(name = "desc")
  public String description;
  /**
   * 剧本名称
   */
  @JSONField(name = "scriptName")
  public String scriptName;// 剧本名称

  /**
   * 剧本作家
   */
  @JSONField(name = "scriptAuthor")
  public String scriptAuthor;// 剧本作家

  /**
   * Typed as Object, so it holds whatever fastjson produces for this key; copyOf shares the
   * reference rather than copying it.
   */
  @JSONField(name = "csjDPDrama")
  public Object extraData;

  /**
   * Copies every field except current, which is always reset; data must not be null.
   */
  public static ScriptInfo copyOf(ScriptInfo data) {
    ScriptInfo info = new ScriptInfo();
    info.id = data.id;
    info.title = data.title;
    info.coverImage = data.coverImage;
    info.status = data.status;
    info.total = data.total;
    // A source at episode 5 of 20 yields a copy at 1 of 20, matching the field default.
    info.current = 1;
    info.type = data.type;
    info.description = data.description;
    info.scriptName = data.scriptName;
    info.scriptAuthor = data.scriptAuthor;
    info.extraData = data.extraData;
    return info;
  }

  @Override
  public String toString() {
    // Concatenates decoded labels with the field values; string fields are followed by a quote,
    // and null fields print as null.
    return StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + coverImage + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + total + StringDecoder.decode(new byte[]{}, new byte[]{}) + current + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + description + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptName + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptAuthor + '\'' + '}';
  }
}
