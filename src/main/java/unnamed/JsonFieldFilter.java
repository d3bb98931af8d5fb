/*
 * A fastjson property pre-filter that decides, property by property, whether a property of an
 * object of the given class is written. The constructor collects the names from JSONField
 * annotations on the class's own declared fields into the include set; inherited fields are not
 * scanned. apply lets through any property of a null source or of an object that is not an
 * instance of the class, drops names in the exclude set, and otherwise keeps a name only if the
 * include set is empty or contains it. The exclude set starts empty and can only be filled through
 * the live set that getExcludes returns.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * JSON字段过滤器
 *
 */
public class JsonFieldFilter implements PropertyPreFilter {
    private final Set<String> includes = new HashSet<String>();            // 包含
    private final Set<String> excludes = new HashSet<String>();            // 排除
    private final Class<?> clazz;

    /**
     * 创建JSON字段过滤器.
     */
    public JsonFieldFilter(Class<? extends Bean> clazz) {
        this.clazz = clazz;

        // 处理展示字段
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            JSONField jsonField = field.getAnnotation(JSONField.class);
            if (jsonField != null) {
                // Stores whatever the annotation's name() returns, so the set holds the annotated
                // JSON names, not the Java field names.
                includes.add(jsonField.name());    // 名称
            }
        }
    }

    /* (non-Javadoc)
     * @see com.alibaba.fastjson.serializer.PropertyPreFilter#apply(com.alibaba.fastjson.serializer.JSONSerializer, java.lang.Object, java.lang.String)
     */
    @Override
    public boolean apply(JSONSerializer serializer, Object source, String name) {
        long startTime = System.currentTimeMillis();
        if (source == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1716185299355L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // The filter only restricts objects of the configured class. Nested values of other types
        // fall through here and keep all their properties.
        if (clazz != null && !clazz.isInstance(source)) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1716185299355L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // Excludes are checked before includes, so a name in both sets is dropped.
        if (excludes.contains(name)) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1716185299355L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Example: with annotated names id and title, the property id passes, secret fails, and
        // with no annotated fields at all every non-excluded name passes.
        if (includes.size() == 0 || includes.contains(name)) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1716185299355L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716185299355L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns the filter's own set rather than a copy, so callers add exclusions by mutating it,
     * and the change affects later apply calls.
     */
    public Set<String> getExcludes() {
        long startTime = System.currentTimeMillis();
        Set<String> result = excludes;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716185299355L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Set<String> getIncludes() {
        long startTime = System.currentTimeMillis();
        Set<String> result = includes;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716185299355L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Class<?> getClazz() {
        long startTime = System.currentTimeMillis();
        Class<?> result = clazz;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716185299355L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
