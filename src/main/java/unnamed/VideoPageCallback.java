package unnamed;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

/**
 * 视频列表页面对外的控制（见 VideoRecyclerView）
 */
public interface VideoPageCallback {
    void myDispatchTouchEvent(MotionEvent e);

    void onPause();

    void onResume();

    void resetVideoAnswer();

    void setVideoShow(boolean show);

    void setUserLabel(@NonNull String age, @NonNull String gender);

    void videoCanAnswer(boolean canAnswer);

    void videoGuideAnswer(boolean guide);

    void pageSelect(boolean isNext, boolean isPre, int newPagePos);
}
