/*
 * Writes a formatted progress value into a TextView held by WeakTextViewHolder and hides the view
 * when the progress is negative.
 */
package unnamed;

import android.widget.TextView;

public class ProgressTextBinder extends WeakTextViewHolder {
    public ProgressTextBinder(TextView view) {
        super(view);
    }

    @Override
    public void setProgressText(int progress) {
        long startTime = System.currentTimeMillis();

        TextView textView = getView();
        // getView may return null, so text is set only while the view is still present. A value
        // such as -1 is still formatted and set before the view is hidden.
        if (textView != null) {
            textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(progress)));
        }
        if (progress < 0) {
            ViewUtils.hideView(textView);
        }
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1716185299528L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
