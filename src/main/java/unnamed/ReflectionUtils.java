/*
 * Reads a field by name through reflection, returning null instead of throwing.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectionUtils {
    /**
     * Only fields declared on clazz itself are found, not inherited ones, and obj may be null for
     * a static field. A null clazz, a missing field or any other Throwable gives null, which
     * callers cannot tell apart from a field whose value is null.
     */
    public static Object getFieldValue(Object obj, Class<?> clazz, String name) {
        long startTime = System.currentTimeMillis();
        if (clazz == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185298813L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        try {
            Field field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            Object value = field.get(obj);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185298813L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } catch (Throwable t) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185298813L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
}
