package unnamed;

import com.talratra.guang.content.base.ContentType;

/** A content page or page provider: its content type, released when its host goes. */
public interface ContentItem3 {
    ContentType getType();

    void onDestroy();
}
