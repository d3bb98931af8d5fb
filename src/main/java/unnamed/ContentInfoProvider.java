package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

/** A content module that loads an info (news) list. */
public interface ContentInfoProvider {
    /**
     * Takes a Context, unlike the video and novel loaders, which need an Activity.
     */
    void loadInfo(Context context, TextItem textItem, ContentConfig config);
}
