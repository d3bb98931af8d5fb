package unnamed;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

/**
 * A dense indexed sequence of values. Values may be any mix of
 * {@link JsonPayload JsonPayloads}, {@link JsonArray JsonArrays}, Strings, Booleans, Numbers and
 * {@link JsonPayload#NULL}.
 *
 * <p>Warning: this class represents null in two incompatible ways: the
 * standard Java {@code null} reference, and the sentinel value {@link
 * JsonPayload#NULL}. In particular, calling {@code put(int,Object)} with a
 * {@code null} reference is not the equivalent of calling the one-argument
 * {@code add(Object)} and passing {@link JsonPayload#NULL}.
 */
public class JsonArray {

    /**
     * The values of this array, in order.
     */
    private final List<Object> values;

    /**
     * Creates a {@code JsonArray} with no values.
     */
    public JsonArray() {
        values = new ArrayList<Object>();
    }

    /**
     * Creates a new {@code JsonArray} by copying all values from the given
     * collection, wrapping each of them. A null collection yields an empty
     * {@code JsonArray}.
     *
     * @param copyFrom a collection whose values are of supported types.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public JsonArray(Collection copyFrom) {
        this();
        if (copyFrom == null) {
            return;
        }
        for (Object aCopyFrom : copyFrom) {
            addUnchecked(JsonPayload.wrap(aCopyFrom));
        }
    }

    /**
     * Creates a new {@code JsonArray} with values from the given tokener.
     *
     * @throws JSONException if the parse fails or doesn't yield a JSON
     *     array.
     */
    public JsonArray(JSONTokener tokener) throws JSONException {
        Object o = tokener.nextValue();
        if (!(o instanceof JSONArray)) {
            throw JsonTypes.typeMismatch(o,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        values = new ArrayList<Object>();
        for (int i = 0; i < ((JSONArray) o).length(); i++) {
            values.add(((JSONArray) o).opt(i));
        }
    }

    /**
     * Creates a new {@code JsonArray} with values from the given JSON string.
     *
     * @param json a JSON-encoded {@code JsonArray} string.
     * @throws JSONException if the parse fails or it does not yield a
     *     JSON array.
     */
    public JsonArray(String json) throws JSONException {
        this(new JSONTokener(json));
    }

    /**
     * Creates a new {@code JsonArray} containing the supplied elements.
     *
     * @param array an array of all elements.
     * @throws JSONException if given parameter is not an array.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public JsonArray(Object array) throws JSONException {
        if (!array.getClass().isArray()) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + array.getClass());
        }
        int length = Array.getLength(array);
        values = new ArrayList<Object>(length);
        for (int i = 0; i < length; ++i) {
            addUnchecked(JsonPayload.wrap(Array.get(array, i)));
        }
    }

    /**
     * Returns the number of values in this array.
     */
    public int length() {
        return values.size();
    }

    /**
     * Appends {@code value} to the end of this array.
     *
     * @param value a {@link JsonPayload}, {@link JsonArray},
     *     {@link String}, {@link Boolean}, {@link Integer}, {@link
     *     Long}, {@link Double}, {@link JsonPayload#NULL}, or {@code null}.
     *     Numbers are checked before they are added.
     */
    public JsonArray add(Object value) throws JSONException {
        if (value instanceof Number) {
            JsonTypes.checkDouble(((Number) value).doubleValue());
        }
        return addUnchecked(value);
    }

    public JsonArray addDouble(double value) throws JSONException {
        values.add(JsonTypes.checkDouble(value));
        return this;
    }

    public JsonArray addInt(int value) {
        values.add(value);
        return this;
    }

    public JsonArray addLong(long value) {
        values.add(value);
        return this;
    }

    public JsonArray addBoolean(boolean value) {
        values.add(value);
        return this;
    }

    public JsonArray addUnchecked(Object value) {
        values.add(value);
        return this;
    }

    /**
     * Sets the value at {@code index} to {@code value}, null padding this array
     * to the required length if necessary. If a value already exists at
     * {@code index}, it will be replaced.
     *
     * @param value a {@link JsonPayload}, {@link JsonArray},
     *     {@link String}, {@link Boolean}, {@link Integer}, {@link
     *     Long}, {@link Double}, {@link JsonPayload#NULL}, or {@code null}.
     *     Numbers are checked before they are stored.
     */
    public JsonArray put(int index, Object value) throws JSONException {
        if (value instanceof Number) {
            JsonTypes.checkDouble(((Number) value).doubleValue());
        }
        while (this.values.size() <= index) {
            values.add(null);
        }
        values.set(index, value);
        return this;
    }

    public JsonArray putDouble(int index, double value) throws JSONException {
        return put(index, value);
    }

    public JsonArray putInt(int index, int value) throws JSONException {
        return put(index, value);
    }

    public JsonArray putLong(int index, long value) throws JSONException {
        return put(index, value);
    }

    public JsonArray putBoolean(int index, boolean value) throws JSONException {
        return put(index, value);
    }

    /**
     * Returns true if this array has no value at {@code index}, or if its value
     * is the {@code null} reference or {@link JsonPayload#NULL}.
     */
    public boolean isNull(int index) {
        Object value = opt(index);
        return value == null || value == JsonPayload.NULL;
    }

    /**
     * Returns the value at {@code index}.
     *
     * @throws JSONException if this array has no value at {@code index}, or if
     *     that value is the {@code null} reference. This method returns
     *     normally if the value is {@link JsonPayload#NULL}.
     */
    public Object get(int index) throws JSONException {
        try {
            Object value = values.get(index);
            if (value == null) {
                throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } catch (IndexOutOfBoundsException e) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + values.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boolean at {@code index} or throws if the value does not
     * exist or cannot be interpreted as a boolean.
     *
     * @throws JSONException if {@code index} is negative, not less than the
     *     limit of this array, or if the value cannot be coerced or
     *     is absent.
     */
    public boolean getBoolean(int index) throws JSONException {
        Object value = get(index);
        Boolean result = JsonTypes.toBoolean(value);
        if (result == null) {
            throw JsonTypes.typeMismatchWithValue(index, value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the double at {@code index} or throws if the value does not
     * exist or cannot be interpreted as a double.
     *
     * @throws JSONException if {@code index} is negative, not less than the
     *     limit of this array, or if the value cannot be coerced or
     *     is absent.
     */
    public double getDouble(int index) throws JSONException {
        Object value = get(index);
        Double result = JsonTypes.toDouble(value);
        if (result == null) {
            throw JsonTypes.typeMismatchWithValue(index, value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the long at {@code index} or throws if the value does not
     * exist or cannot be interpreted as a long.
     *
     * @throws JSONException if {@code index} is negative, not less than the
     *     limit of this array, or if the value cannot be coerced or
     *     is absent.
     */
    public long getLong(int index) throws JSONException {
        Object value = get(index);
        Long result = JsonTypes.toLong(value);
        if (result == null) {
            throw JsonTypes.typeMismatchWithValue(index, value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the integer at {@code index} or throws if the value does not
     * exist or cannot be interpreted as a integer.
     *
     * @throws JSONException if {@code index} is negative, not less than the
     *     limit of this array, or if the value cannot be coerced or
     *     is absent.
     */
    public int getInt(int index) throws JSONException {
        Object value = get(index);
        Integer result = JsonTypes.toInteger(value);
        if (result == null) {
            throw JsonTypes.typeMismatchWithValue(index, value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the {@code JsonPayload} at {@code index} or throws if the value does
     * not exist or is not a {@code JsonPayload}.
     *
     * @throws JSONException if {@code index} is negative, not less than the
     *     limit of this array, or if the value is of another type or
     *     is absent.
     */
    public JsonPayload getJSONObject(int index) throws JSONException {
        Object object = get(index);
        if (object instanceof JsonPayload) {
            return (JsonPayload) object;
        }
        throw JsonTypes.typeMismatchWithValue(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the {@code JsonArray} at {@code index} or throws if the value
     * does not exist or is not a {@code JsonArray}.
     *
     * @throws JSONException if {@code index} is negative, not less than the
     *     limit of this array, or if the value is of another type or
     *     is absent.
     */
    public JsonArray getJSONArray(int index) throws JSONException {
        Object object = get(index);
        if (object instanceof JsonArray) {
            return (JsonArray) object;
        }
        throw JsonTypes.typeMismatchWithValue(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the string at {@code index} or throws if the value does not
     * exist or cannot be interpreted as a string.
     *
     * @throws JSONException if {@code index} is negative, not less than the
     *     limit of this array, or if the value cannot be coerced or
     *     is absent.
     */
    public String getString(int index) throws JSONException {
        Object object = get(index);
        String result = JsonTypes.toStringValue(object);
        if (result == null) {
            throw JsonTypes.typeMismatchWithValue(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the {@code String} at {@code index}, or the empty string if that
     * value does not exist or cannot be interpreted as a string.
     */
    public String optString(int index) {
        return optStringOr(index, "");
    }

    /**
     * Returns the {@code JsonPayload} at {@code index}, or null if that value does
     * not exist or is not a {@code JsonPayload}.
     */
    public JsonPayload optJSONObject(int index) {
        Object object = opt(index);
        return object instanceof JsonPayload ? (JsonPayload) object : null;
    }

    /**
     * Returns the {@code JsonArray} at {@code index}, or null if that value
     * does not exist or is not a {@code JsonArray}.
     */
    public JsonArray optJSONArray(int index) {
        Object object = opt(index);
        return object instanceof JsonArray ? (JsonArray) object : null;
    }

    /**
     * Returns the value at {@code index}, or null if the array has no value
     * at {@code index}.
     */
    public Object opt(int index) {
        return (index < 0 || index >= values.size()) ? null : values.get(index);
    }

    /**
     * Returns the boolean at {@code index}, or {@code false} if the value does not
     * exist or cannot be interpreted as a boolean.
     */
    public boolean optBoolean(int index) {
        return optBooleanOr(index, false);
    }

    /**
     * Returns the double at {@code index}, or {@code NaN} if the value does not
     * exist or cannot be interpreted as a double.
     */
    public double optDouble(int index) {
        return optDoubleOr(index, Double.NaN);
    }

    /**
     * Returns the long at {@code index}, or 0 if the value does not exist or
     * cannot be interpreted as a long.
     */
    public long optLong(int index) {
        return optLongOr(index, 0L);
    }

    /**
     * Returns the int at {@code index}, or 0 if the value does not exist or
     * cannot be interpreted as a int.
     */
    public int optInt(int index) {
        return optIntOr(index, 0);
    }

    /**
     * Returns the value at {@code index} if it exists and is a boolean or can
     * be coerced to a boolean. Returns {@code fallback} otherwise.
     */
    public boolean optBooleanOr(int index, boolean fallback) {
        Boolean result = JsonTypes.toBoolean(opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index} if it exists and is a double or can
     * be coerced to a double. Returns {@code fallback} otherwise.
     */
    public double optDoubleOr(int index, double fallback) {
        Double result = JsonTypes.toDouble(opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index} if it exists and is an int or can
     * be coerced to an int. Returns {@code fallback} otherwise.
     */
    public int optIntOr(int index, int fallback) {
        Integer result = JsonTypes.toInteger(opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index} if it exists and is a long or can
     * be coerced to a long. Returns {@code fallback} otherwise.
     */
    public long optLongOr(int index, long fallback) {
        Long result = JsonTypes.toLong(opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index} if it exists, coercing it if
     * necessary. Returns {@code fallback} if no such value exists.
     */
    public String optStringOr(int index, String fallback) {
        String result = JsonTypes.toStringValue(opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Removes and returns the value at {@code index} from this array.
     *
     * @return the previous value at {@code index}, or null if the
     *     array has no value at {@code index}.
     */
    public Object remove(int index) {
        if (index < 0 || index >= values.size()) {
            return null;
        }
        return values.remove(index);
    }

    /**
     * Returns a new object whose values are the values in this array, and whose
     * names are the values in {@code names}. Names are matched with values
     * by index.
     *
     * @param names the names to assign to the keys in the object.
     * @return a new object instance, or null if either array is empty
     */
    public JsonPayload toJSONObject(JsonArray names) throws JSONException {
        JsonPayload result = new JsonPayload();
        int length = Math.min(names.length(), values.size());
        if (length == 0) {
            return null;
        }
        for (int i = 0; i < length; i++) {
            String name = JsonTypes.toStringValue(names.opt(i));
            result.put(name, opt(i));
        }
        return result;
    }

    /**
     * Returns {@code true} if {@code other} has the same number of values
     * and each value is equal to the corresponding value in the other array.
     * Order is respected.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof JsonArray && ((JsonArray) other).values.equals(values);
    }

    /**
     * Returns a hashcode based on this array's values.
     */
    @Override public int hashCode() {
        return values.hashCode();
    }

    /**
     * Encodes this array as a compact JSON string such as: {@code
     * [94043,90210]}, or returns null if encoding fails.
     */
    @Override public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            writeTo(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Encodes this array as a human-readable JSON string with the
     * given indentation: {@code [\n 94043,\n 90210\n]}.
     *
     * @param indentSpaces the number of spaces to indent for each level of
     *     nesting.
     */
    public String toIndentedString(int indentSpaces) throws JSONException {
        JSONStringer stringer = new JSONStringer(indentSpaces);
        writeTo(stringer);
        return stringer.toString();
    }

    /**
     * Writes this array and all of its values to {@code stringer}.
     */
    public void writeTo(JSONStringer stringer) throws JSONException {
        stringer.li1llI1ll();
        for (Object value : values) {
            stringer.lIi11llII(value);
        }
        stringer.i1l111II();
    }

    /**
     * Encodes the values of this array and joins them with {@code separator},
     * without the enclosing brackets.
     *
     * @param separator the separator string between adjacent values.
     */
    public String join(String separator) throws JSONException {
        JSONStringer stringer = new JSONStringer();
        stringer.II1i(JSONStringer.Scope.NULL, "");

        for (int i = 0, size = values.size(); i < size; i++) {
            if (i > 0) {
                stringer.li1llI1ll.append(separator);
            }
            stringer.lIi11llII(values.get(i));
        }

        stringer.l1I1(JSONStringer.Scope.NULL, JSONStringer.Scope.NULL, "");

        return stringer.li1llI1ll.toString();
    }
}
