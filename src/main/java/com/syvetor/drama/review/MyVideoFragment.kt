/*
 * Builds a VideoRecyclerView with default settings inside the layout's container once the view
 * exists, then passes this fragment's pause and resume on to it.
 */
package com.syvetor.drama.review

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.video.VideoInitBean
import com.syvetor.drama.video.VideoRecyclerView

@Route(path = "/Drama/MyVideoFragment")
class MyVideoFragment: LayoutBaseFragment() {

    private var container: FrameLayout? = null
    private var mVideoListView : VideoRecyclerView? = null

    override fun layoutResID(): Int {
        return R.layout.gz_my_video_fragment;
    }

    override fun onPause() {
        super.onPause()
        mVideoListView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mVideoListView?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container = view.findViewById(R.id.container)
        // If the layout has no container id, no list is built and the pause and resume calls above
        // do nothing.
        container?.let {
            var videoInitBean = VideoInitBean()
            mVideoListView = VideoRecyclerView(it.context, videoInitBean)
            // -1 by -1 is MATCH_PARENT in both directions, so the list fills the container.
            val params = ViewGroup.LayoutParams(-1,-1)
            // Index 0 places the list beneath any children the container already holds.
            it.addView(mVideoListView,0,params)
        }
    }

}
