/*
 * Forwards content-change notifications to a single replaceable listener. Notifications are
 * delivered on the handler given to the constructor, or on a binder thread when that handler is
 * null. onChange forwards only notifications that carry a non-null Uri.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class UriChangeObserver extends ContentObserver {

    public UriChangeObserver(Handler handler) {
        super(handler);
    }

    /**
     * Stays null until setListener is called, and notifications arriving before then are dropped.
     */
    private ChangeListener listener;
public void setListener(ChangeListener listener) {
long traceTiming = System.currentTimeMillis();

this.listener = listener;

final long traceElapsed = System.currentTimeMillis() - traceTiming;
if (traceElapsed > 1716185299465L) {
System.out.println(traceElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

    @Override
public void onChange(boolean selfChange, Uri uri) {
long traceTiming = System.currentTimeMillis();

super.onChange(selfChange, uri);
// read the field once so a concurrent setListener cannot null it between check and call
ChangeListener current = listener;
// Notifications without a Uri are never forwarded, so a listener can rely on uri being non-null.
if (current != null && uri != null) {
current.onUriChanged(selfChange, uri);
}

final long traceElapsed = System.currentTimeMillis() - traceTiming;
if (traceElapsed > 1716185299465L) {
System.out.println(traceElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

    /**
     * Receives the selfChange flag and the changed Uri exactly as onChange received them.
     */
    public interface ChangeListener{
        public void onUriChanged(boolean selfChange, Uri uri);
    }
}
