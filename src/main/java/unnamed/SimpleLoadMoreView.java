/*
 * A load-more footer for the chad BaseViewHolder adapter library. It supplies the layout and the
 * view ids for the loading, failed and ended states. On each bind it resets the three texts to
 * decoded defaults, then applies an optional custom no-more-data text and fail prompt. The setters
 * only affect later binds.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.syvetor.basis.R;

/**
 * 描述：底部刷新加载中
 */
public class SimpleLoadMoreView extends LoadMoreView {


    private String noMoreDataText;
    private String failPromptSuffix;

    @Override public int getLayoutId() {
        return R.layout.view_simple_load_more;
    }

    @Override public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override public int getLoadFailViewId() {

        return R.id.load_more_load_fail_view;
    }

    @Override public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    /**
     * Defaults are written on every bind, so a custom text later set to null or empty falls back
     * to the default on the next bind instead of keeping an old value.
     */
    @Override public void convert(BaseViewHolder holder) {
        holder.setText(R.id.loading_text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        holder.setText(R.id.tv_fail_prompt, StringDecoder.decode(new byte[]{}, new byte[]{}));
        holder.setText(R.id.tv_no_more_data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(noMoreDataText)) {
            holder.setText(R.id.tv_no_more_data, noMoreDataText);
        }
        if (!TextUtils.isEmpty(failPromptSuffix)) {
            // The stored value is placed first, ahead of a decoded tail.
            holder.setText(R.id.tv_fail_prompt, failPromptSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Runs last so the base class can choose which state view is shown after the texts are
        // set.
        super.convert(holder);
    }

    public void setNoMoreDataText(String noMoreDataText) {
        this.noMoreDataText = noMoreDataText;
    }

    public void setFailPromptSuffix(String failPromptSuffix) {
        this.failPromptSuffix = failPromptSuffix;
    }
}
