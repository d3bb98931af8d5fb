package com.syvetor.drama.play.csj

import android.os.Handler
import android.os.Looper

/** Makes the main-thread handler that CSJDramaPlayFragment posts its delayed video resumes on. */
internal object VideoStatusChangeHandler : () -> Handler {
    /**
     * This makes a new handler on every call, always on the main looper, so posts from any thread
     * run on the UI thread.
     */
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
