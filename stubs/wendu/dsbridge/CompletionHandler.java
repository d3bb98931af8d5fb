// Stand-in for DSBridge's wendu.dsbridge.CompletionHandler (not served by a registry): a JS call's reply.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);
}
