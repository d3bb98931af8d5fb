package com.syvetor.basis.utils.orderjson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.JsonArray;

/**
 * Writes JSON arrays in the order their values were added: li1llI1ll() opens an array, lIi11llII(value)
 * writes a value, i1l111II() closes it; II1i/l1I1 open and close a scope with the given brackets. The text
 * is built in {@link #li1llI1ll}; with an indent, each value goes on its own line.
 */
public class JSONStringer {

    /** The kind of scope being written. */
    public enum Scope {
        /**
         * EMPTY_ARRAY becomes NONEMPTY_ARRAY at the first value; that change decides whether a
         * comma is written.
         */
        EMPTY_ARRAY, NONEMPTY_ARRAY, NULL
    }

    /** The text written so far. */
    public final StringBuilder li1llI1ll = new StringBuilder();

    private final List<Scope> stack = new ArrayList<>();
    private final String indent;

    public JSONStringer() {
        indent = null;
    }

    public JSONStringer(int indentSpaces) {
        // A count of 0 still puts each value on its own line, unindented; a negative count throws
        // NegativeArraySizeException.
        char[] spaces = new char[indentSpaces];
        Arrays.fill(spaces, ' ');
        indent = new String(spaces);
    }

    /** Opens an array. */
    public JSONStringer li1llI1ll() throws JSONException {
        return II1i(Scope.EMPTY_ARRAY, "[");
    }

    /** Closes the array. */
    public JSONStringer i1l111II() throws JSONException {
        return l1I1(Scope.EMPTY_ARRAY, Scope.NONEMPTY_ARRAY, "]");
    }

    /** Opens a scope with the given bracket. */
    public JSONStringer II1i(Scope empty, String openBracket) throws JSONException {
        // An empty stack with text already written means a root was closed, so a second root is
        // rejected.
        if (stack.isEmpty() && li1llI1ll.length() > 0) {
            throw new JSONException("Nesting problem: multiple top-level roots");
        }
        // beforeValue runs before the push, so a nested array gets its comma and newline inside
        // the parent.
        beforeValue();
        stack.add(empty);
        li1llI1ll.append(openBracket);
        return this;
    }

    /** Closes the current scope with the given bracket. */
    public JSONStringer l1I1(Scope empty, Scope nonempty, String closeBracket) throws JSONException {
        Scope context = peek();
        if (context != nonempty && context != empty) {
            throw new JSONException("Nesting problem");
        }
        // Popped before the newline, so the closing bracket sits one level out: with indent 2, [1]
        // gives "[\n  1\n]".
        stack.remove(stack.size() - 1);
        // An empty array gets no newline, so it stays "[]" even with an indent.
        if (context == nonempty) {
            newline();
        }
        li1llI1ll.append(closeBracket);
        return this;
    }

    /** Writes a value: null, a boolean, a number, a JSON object or array, or else its text as a string. */
    public JSONStringer lIi11llII(Object value) throws JSONException {
        // A bare value with no open array is rejected.
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        if (value instanceof JsonArray) {
            ((JsonArray) value).writeTo(this);
            return this;
        }
        beforeValue();
        if (value == null || value == JSONObject.NULL) {
            li1llI1ll.append("null");
        } else if (value instanceof Boolean) {
            li1llI1ll.append(value);
        } else if (value instanceof Number) {
            // numberToString throws JSONException for NaN and infinite values.
            li1llI1ll.append(JSONObject.numberToString((Number) value));
        } else if (value instanceof JSONObject || value instanceof org.json.JSONArray) {
            // Appended in its own compact form, so it is not indented.
            li1llI1ll.append(value);
        } else {
            // Any other object is written as its quoted and escaped toString().
            li1llI1ll.append(JSONObject.quote(value.toString()));
        }
        return this;
    }

    private Scope peek() throws JSONException {
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        return stack.get(stack.size() - 1);
    }

    private void beforeValue() throws JSONException {
        if (stack.isEmpty()) {
            return;
        }
        Scope context = peek();
        if (context == Scope.EMPTY_ARRAY) {
            stack.set(stack.size() - 1, Scope.NONEMPTY_ARRAY);
            newline();
        } else if (context == Scope.NONEMPTY_ARRAY) {
            li1llI1ll.append(',');
            newline();
        }
    }

    private void newline() {
        // With no indent, the whole array is written on one line.
        if (indent == null) {
            return;
        }
        li1llI1ll.append('\n');
        for (int i = 0; i < stack.size(); i++) {
            li1llI1ll.append(indent);
        }
    }

    @Override
    public String toString() {
        // null, not empty text, when nothing has been written.
        return li1llI1ll.length() == 0 ? null : li1llI1ll.toString();
    }
}
