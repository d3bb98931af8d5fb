/*
 * Formats compact JSON text by copying it one character at a time. Outside quoted strings, it
 * inserts a newline and tab indentation after each comma and opening bracket, and before each
 * closing bracket. A quote flag, toggled by unescaped double quotes, keeps brackets and commas
 * inside strings from being reformatted. The text is never parsed, so malformed input is
 * reformatted rather than rejected. A small helper also reads a string value from a JSONObject and
 * maps an absent key or JSON null to a Java null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonFormatter {
  public static String prettyPrint(String jsonString) {
    long markSec = System.currentTimeMillis();

    // Null input and empty input both return "" without any scan.
    if (jsonString == null) {
      long durationSec = System.currentTimeMillis() - markSec;
      if (durationSec > 1716185300051L) {
        System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return "";
    }

    try {
      if ("".equals(jsonString))
      {
        long durationSec = System.currentTimeMillis() - markSec;
        if (durationSec > 1716185300051L) {
          System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return "";
      }

      StringBuilder builder = new StringBuilder();

      final char quoteChar = '"';
      final int commaChar = ',';
      final char arrayStartChar = '[';
      final char arrayEndChar = ']';
      final char objectStartChar = '{';
      final char objectEndChar = '}';
      char c;

      // The scan keeps three pieces of state: whether it is inside a quoted string, the current
      // indent depth in tabs, and the character just before the current one.
      boolean quote = false;
      int indent = 0;
      int previousChar = 0;
      // previousChar is assigned in the update clause, after the body has run, so inside the body
      // it always holds the character before c; on the first character it is 0.
      for (int i = 0; i < jsonString.length(); previousChar = c, i++) {
        c = jsonString.charAt(i);
        switch (c) {
        case quoteChar:
          // an escaped quote does not open or close a string
          if (previousChar != '\\') {
            quote = !quote;
          }
          builder.append(c);
          break;
        case commaChar:
          builder.append(c);
          // A comma outside a string ends the line and repeats the current indent, so every
          // element starts on its own line.
          if ((previousChar != '\\') && (!quote)) {
            builder.append('\n');
            appendIndent(builder, indent);
          }
          break;
        case arrayStartChar:
        case objectStartChar:
          builder.append(c);
          // Tracing {"a":[1,2]}: '{' opens depth 1 and '[' opens depth 2. Each comma breaks the
          // line at the current depth, and ']' and '}' step back to depth 1 and then 0. The output
          // is {, then a tab and "a":[, then two tabs and 1, then two tabs and 2, then a tab and
          // ], then }.
          if (!quote) {
            builder.append('\n');
            indent += 1;
            appendIndent(builder, indent);
          }
          break;
        case arrayEndChar:
        case objectEndChar:
          // The newline and reduced indent come before the closing character, so it lines up with
          // the line that opened the block. Whitespace already in the input is copied unchanged,
          // because of the default branch.
          if (!quote) {
            builder.append('\n');
            indent -= 1;
            appendIndent(builder, indent);
          }
          builder.append(c);
          break;
        default:
          builder.append(c);
        }
      }

      String string = builder.toString();

      long durationSec = System.currentTimeMillis() - markSec;
      if (durationSec > 1716185300051L) {
        System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return string;
    }
    catch (Exception e) {
      long durationSec = System.currentTimeMillis() - markSec;
      if (durationSec > 1716185300051L) {
        System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    return "";
  }

  public static String optJsonString(JSONObject jsonObject, String key) throws JSONException {
    long markSec = System.currentTimeMillis();

    // An absent key and an explicit JSON null both give Java null, so callers can tell "no value"
    // apart from an empty string value. A null jsonObject throws NullPointerException here.
    if ((jsonObject.has(key)) && (!jsonObject.isNull(key))) {
      String jsonString = jsonObject.getString(key);

      long durationSec = System.currentTimeMillis() - markSec;
      if (durationSec > 1716185300051L) {
        System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      
      return jsonString;
    }

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185300051L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return null;
  }

  private static void appendIndent(StringBuilder builder, int tabNum) {
    long markSec = System.currentTimeMillis();

    try {
      // A zero or negative count appends nothing, so extra closing brackets in unbalanced input
      // are placed at the start of the line.
      for (int i = 0; i < tabNum; i++) {
        builder.append('\t');
      }
      long durationSec = System.currentTimeMillis() - markSec;
      if (durationSec > 1716185300051L) {
        System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

    }
    catch (Exception e){
      long durationSec = System.currentTimeMillis() - markSec;
      if (durationSec > 1716185300051L) {
        System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

  }
}
