package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.talratra.guang.R;

/**
 * 加载失败页：提示 + 刷新按钮
 */
public class CommonErrorView extends LinearLayout {
    private final Button refreshButton;

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshButton = new Button(context);
        // The button itself carries the network error text; there is no separate message view.
        refreshButton.setText(R.string.yg_sdk_net_work_error);
        addView(refreshButton);
    }

    /**
     * The listener runs when that button is tapped.
     */
    public void setRefrshBtClickListner(OnClickListener listener) {
        refreshButton.setOnClickListener(listener);
    }
}
