/*
 * Splits a key/value map into labelled URL parts. The constructor picks three entries by key into
 * title, rawParts and tag. It then splits rawParts on a separator and routes each piece by its
 * leading prefix into domain, path, query or fragment. Each piece has its prefix cut off and, when
 * needStripQuery is true, a leading marker and a trailing character trimmed. The constructor is
 * the only place the fields are set, so the getters just return them; each method also times
 * itself and prints the elapsed time only past a fixed constant threshold.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

import static java.lang.System.currentTimeMillis;
import static unnamed.StringCipher.decode;

public class ParsedUrl {
    /**
     * Each field stays null when its key or prefix is absent from the input.
     */
    private String title;
    private String domain;
    private String path;
    private String rawParts;
    private String query;
    private String fragment;
    private String tag;

    public ParsedUrl(Map<String, String> querys, boolean needStripQuery) {
        // A null map leaves every field null instead of throwing.
        if (querys == null) {
            return;
        }

        // Map keys are unique, so title, rawParts and tag each get at most one value; keys
        // matching none of the three are ignored.
        for (String key : querys.keySet()) {
            if (TextUtils.equals(key, decode(new byte[]{}, new byte[]{}))) {
                title = querys.get(key);
            } else if (TextUtils.equals(key, decode(new byte[]{}, new byte[]{}))) {
                rawParts = querys.get(key);
            } else if (TextUtils.equals(key, decode(new byte[]{}, new byte[]{}))) {
                tag = querys.get(key);
            }
        }
        // Without rawParts there is nothing to split, so domain, path, query and fragment remain
        // null.
        if (rawParts == null) {
            return;
        }
        // String.split takes a regular expression, and trailing empty pieces are dropped from the
        // result.
        String[] split = rawParts.split(decode(new byte[]{11}, new byte[]{}));
        // Prefixes are tested in order and only the first match applies to a piece; a later piece
        // with the same prefix overwrites the field, and pieces with no known prefix are skipped.
        for (String i : split) {
            if (i.startsWith(decode(new byte[]{}, new byte[]{}))) {
                domain = stripAffixes(removePrefix(decode(new byte[]{}, new byte[]{}), i), needStripQuery);
            } else if (i.startsWith(decode(new byte[]{}, new byte[]{}))) {
                path = stripAffixes(removePrefix(decode(new byte[]{}, new byte[]{}), i), needStripQuery);
            } else if (i.startsWith(decode(new byte[]{}, new byte[]{}))) {
                query = stripAffixes(removePrefix(decode(new byte[]{}, new byte[]{}), i), needStripQuery);
            } else if (i.startsWith(decode(new byte[]{}, new byte[]{}))) {
                fragment = stripAffixes(removePrefix(decode(new byte[]{}, new byte[]{}), i), needStripQuery);
            }

        }

    }

    /**
     * Returns raw unchanged when needStripQuery is false or raw is null or empty; otherwise
     * removes one leading match, then one trailing character.
     */
    private String stripAffixes(String raw, boolean needStripQuery) {
        long startTime = currentTimeMillis();
        String stripped = raw;

        if (needStripQuery && !TextUtils.isEmpty(stripped)) {
            if (stripped.startsWith(decode(new byte[]{}, new byte[]{}))) {
                // replaceFirst takes a regular expression and removes its first match in the
                // string.
                stripped = stripped.replaceFirst(decode(new byte[]{}, new byte[]{}), "");
            }
            if (stripped.endsWith(decode(new byte[]{}, new byte[]{}))) {
                // Cuts exactly one character; a string of length 10 keeps indices 0 to 8.
                stripped = stripped.substring(0, stripped.length() - 1);
            }
        }
        long entTime = currentTimeMillis();

        long sub = entTime - startTime;
        if (sub > 1716185299903L) {
            System.out.println(sub + decode(new byte[]{}, new byte[]{}));
        }

        return stripped;
    }

    /**
     * Uses only prefix.length(), not its content: it returns line from that index on. A
     * 3-character prefix on a 10-character line leaves the last 7 characters, and a line shorter
     * than the prefix throws StringIndexOutOfBoundsException.
     */
    private String removePrefix(String prefix, String line) {
        long startTime = currentTimeMillis();
        String substring = line.substring(prefix.length(), line.length());
        long entTime = currentTimeMillis();

        long sub = entTime - startTime;
        if (sub > 1716185299903L) {
            System.out.println(sub + decode(new byte[]{}, new byte[]{}));
        }
        return substring;
    }

    /**
     * Each getter returns the value fixed in the constructor, or null when its prefix or key was
     * not found.
     */
    public String getFragment() {
        long startTime = currentTimeMillis();
        String o = fragment;
        long entTime = currentTimeMillis();

        long sub = entTime - startTime;
        if (sub > 1716185299903L) {
            System.out.println(sub + decode(new byte[]{}, new byte[]{}));
        }
        return o;
    }

    public String getQuery() {
        long startTime = currentTimeMillis();
        String o = query;
        long entTime = currentTimeMillis();

        long sub = entTime - startTime;
        if (sub > 1716185299903L) {
            System.out.println(sub + decode(new byte[]{}, new byte[]{}));
        }
        return o;
    }

    public String getTitle() {
        long startTime = currentTimeMillis();
        String o = title;
        long entTime = currentTimeMillis();

        long sub = entTime - startTime;
        if (sub > 1716185299903L) {
            System.out.println(sub + decode(new byte[]{}, new byte[]{}));
        }
        return o;
    }

    /**
     * Returns the unsplit value, before any prefix removal or stripping.
     */
    public String getRawParts() {
        long startTime = currentTimeMillis();
        String o = rawParts;
        long entTime = currentTimeMillis();

        long sub = entTime - startTime;
        if (sub > 1716185299903L) {
            System.out.println(sub + decode(new byte[]{}, new byte[]{}));
        }
        return o;
    }

    public String getTag() {
        long startTime = currentTimeMillis();
        String o = tag;
        long entTime = currentTimeMillis();

        long sub = entTime - startTime;
        if (sub > 1716185299903L) {
            System.out.println(sub + decode(new byte[]{}, new byte[]{}));
        }
        return o;
    }

    public String getDomain() {
        long startTime = currentTimeMillis();
        String o = domain;
        long entTime = currentTimeMillis();

        long sub = entTime - startTime;
        if (sub > 1716185299903L) {
            System.out.println(sub + decode(new byte[]{}, new byte[]{}));
        }
        return o;
    }

    public String getPath() {
        long startTime = currentTimeMillis();
        String o = path;
        long entTime = currentTimeMillis();

        long sub = entTime - startTime;
        if (sub > 1716185299903L) {
            System.out.println(sub + decode(new byte[]{}, new byte[]{}));
        }
        return o;
    }

    @Override
    public String toString() {
        long startTime = currentTimeMillis();
        // Only query, title, tag and rawParts appear, each between fixed labels; string
        // concatenation renders a null field as the text null.
        String s = decode(new byte[]{}, new byte[]{})
                + query
                + decode(new byte[]{}, new byte[]{})
                + title
                + decode(new byte[]{}, new byte[]{})
                + tag
                + decode(new byte[]{}, new byte[]{})
                + rawParts
                + decode(new byte[]{}, new byte[]{});
        long entTime = currentTimeMillis();

        long sub = entTime - startTime;
        if (sub > 1716185299903L) {
            System.out.println(sub + decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
