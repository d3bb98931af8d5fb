package unnamed;

public class DelayedResultCallback<T> implements ResultCallback2<T> {

    private final ResultCallback2<T> delegate;
    private final Runnable deliverTask;
    private Runnable completion;

    public DelayedResultCallback(ResultCallback2<T> delegate, int delay, T result) {
        this.delegate = delegate;
        this.deliverTask = () -> deliverResult(result);
        HandlerUtils.postMainDelayed(deliverTask, delay);
    }

    private void deliverResult(T result) {
        long l_ = System.currentTimeMillis();
        onResult(result);
        if (completion != null) {
            completion.run();
        }
        long l = System.currentTimeMillis() - l_;
        if (l > 1716185299410L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCompletion(Runnable runnable) {
        long l_ = System.currentTimeMillis();
        this.completion = runnable;
        long l = System.currentTimeMillis() - l_;
        if (l > 1716185299409L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResult(T result) {
        long l_ = System.currentTimeMillis();
        HandlerUtils.removeMainCallbacks(deliverTask);
        if (delegate != null) {
            delegate.onResult(result);
        }
        long l = System.currentTimeMillis() - l_;
        if (l > 1716185299409L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
