/*
 * Builds a WhitelistInterceptor with a null argument and returns it typed as Interceptor2; each
 * call makes a new instance.
 */
package unnamed;

public class SessionInfoFactory {
    public Interceptor2 createSessionInfo() {
        long startTime = System.currentTimeMillis();
        WhitelistInterceptor result = new WhitelistInterceptor(null);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185298868L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
