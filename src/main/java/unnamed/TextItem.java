/*
 * Holds one text configuration entry: a fixed key plus title, description, font size, bold flag,
 * text size, maximum length, enabled flag and two object-typed settings held as AdListener and
 * ContentLoadCallback references. Items are made through TextItemBuilder: newBuilder(key) starts
 * from defaults, the with... methods overwrite builder fields, and build() creates a TextItem and
 * pushes each builder field into it through the static setters. toBuilder() goes the other way,
 * copying every field of an item into a new builder, so a changed copy can be built while the
 * source item keeps its values. Every accessor wraps its one field read or write in two clock
 * readings and prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import com.talratra.guang.content.base.info.InfoTextSize;

/**
 * 文本配置项,通过 {@link TextItemBuilder} 构建
 */
public final class TextItem {

    /**
     * Set once by the private constructor and never reassigned; it is the only field that build()
     * passes through the constructor rather than through a static setter.
     */
    private final String key;

    /**
     * The remaining fields are not final: build() fills them after construction through the static
     * setters, and setStyle can change style later, so an item's state is only complete once
     * build() has returned it.
     */
    private String title;
    private String description;
    private int fontSize;
    private boolean bold;
    /**
     * Stored by reference, so the builder and every item built from it point at the same
     * AdListener object, and changes made inside that object are seen through all of them.
     */
    private AdListener style;
    private InfoTextSize textSize;

    /**
     * Held by reference in the same way as style; build() and the copy constructor pass the same
     * ContentLoadCallback object along.
     */
    private ContentLoadCallback color;
    private boolean enabled;
    private int maxLength;

    /**
     * Private, so outside this class an item can only be obtained from TextItemBuilder.build();
     * nothing here checks the key, so a null key is stored as given.
     */
    private TextItem(String key) {
        this.key = key;
    }

    /**
     * Entry point for a new item: the builder starts from its field defaults, font size 10, text
     * size NORMAL, max length 10000, bold and enabled false, title, style and color null, with
     * only the key taken from the caller.
     */
    public static TextItemBuilder newBuilder(String key) {
        // Timing pattern repeated in every accessor: read the clock, do the one piece of work,
        // read the clock again.
        long currentTimeMillis = System.currentTimeMillis();
        TextItemBuilder builder = new TextItemBuilder(key);
        long currentTimeMillis2 = System.currentTimeMillis();
        // Prints only when the elapsed milliseconds exceed the constant; for example readings of
        // 1000 and 1003 give 3, which is far below it, so nothing is printed and the builder is
        // returned unchanged. When printed, the line is the elapsed count followed by the text
        // StringDecoder.decode returns.
        if (currentTimeMillis2 - currentTimeMillis > 1716185306478L) {
            System.out.println(
                    currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    public String getKey() {
        long currentTimeMillis = System.currentTimeMillis();
        // Copied into a local before the second clock reading, so the value returned is the one
        // read inside the timed span whichever way the print branch goes.
        String key = this.key;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185306478L) {
            System.out.println(
                    currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = this.title;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185306478L) {
            System.out.println(
                    currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String description = this.description;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185306478L) {
            System.out.println(
                    currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * Unlike the other fields, bold has no static getter taking an item; the copy constructor
     * calls this instance method for bold while using static getters for everything else.
     */
    public boolean isBold() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean bold = this.bold;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185306478L) {
            System.out.println(
                    currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bold;
    }

    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185306478L) {
            System.out.println(
                    currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Returns the stored size unchanged; no range is enforced anywhere in this class, so zero or
     * negative values come back exactly as they were set.
     */
    public int getFontSize() {
        long currentTimeMillis = System.currentTimeMillis();
        int fontSize = this.fontSize;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185306478L) {
            System.out.println(
                    currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fontSize;
    }

    public AdListener getStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener style = this.style;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185306478L) {
            System.out.println(
                    currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return style;
    }

    /**
     * The one instance setter: it replaces style on an item that has already been built, so every
     * holder of that item sees the new value; the other fields change only through the static
     * setters.
     */
    public void setStyle(AdListener style) {
        long currentTimeMillis = System.currentTimeMillis();
        this.style = style;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185306478L) {
            System.out.println(
                    currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands this item to the public copy constructor, which reads all ten fields; building from
     * the returned builder makes a separate TextItem, so with... calls on it leave this item
     * untouched.
     */
    public TextItemBuilder toBuilder() {
        long currentTimeMillis = System.currentTimeMillis();
        TextItemBuilder builder = new TextItemBuilder(this);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185306478L) {
            System.out.println(
                    currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    public ContentLoadCallback getColor() {
        long currentTimeMillis = System.currentTimeMillis();
        ContentLoadCallback color = this.color;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185306478L) {
            System.out.println(
                    currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return color;
    }

    /**
     * Defaults to 10000 when the item came from newBuilder and withMaxLength was never called.
     */
    public int getMaxLength() {
        long currentTimeMillis = System.currentTimeMillis();
        int maxLength = this.maxLength;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185306478L) {
            System.out.println(
                    currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxLength;
    }

    /**
     * Defaults to InfoTextSize.NORMAL for items built without withTextSize.
     */
    public InfoTextSize getTextSize() {
        long currentTimeMillis = System.currentTimeMillis();
        InfoTextSize textSize = this.textSize;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185306478L) {
            System.out.println(
                    currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textSize;
    }

    /**
     * The static accessors take the item as an argument and give the nested builder access to the
     * private fields; passing null throws NullPointerException at the field access, before the
     * second clock reading, so nothing is printed.
     */
    public static String getKey(TextItem textItem) {
        long currentTimeMillis = System.currentTimeMillis();
        String key = textItem.key;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185306478L) {
            System.out.println(
                    currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Each static setter returns the value it stored, not the item, so calls cannot be chained;
     * build() ignores the result.
     */
    public static String setTitle(TextItem textItem, String title) {
        long currentTimeMillis = System.currentTimeMillis();
        textItem.title = title;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185306478L) {
            System.out.println(
                    currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    public static String setDescription(TextItem textItem, String description) {
        long currentTimeMillis = System.currentTimeMillis();
        textItem.description = description;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185306478L) {
            System.out.println(
                    currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * Only build() calls this; after build(), bold is changed solely by building a new item.
     */
    public static boolean setBold(TextItem textItem, boolean bold) {
        long currentTimeMillis = System.currentTimeMillis();
        textItem.bold = bold;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185306478L) {
            System.out.println(
                    currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bold;
    }

    public static boolean setEnabled(TextItem textItem, boolean enabled) {
        long currentTimeMillis = System.currentTimeMillis();
        textItem.enabled = enabled;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185306478L) {
            System.out.println(
                    currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * No range check: a zero or negative size is stored as given.
     */
    public static int setFontSize(TextItem textItem, int fontSize) {
        long currentTimeMillis = System.currentTimeMillis();
        textItem.fontSize = fontSize;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185306478L) {
            System.out.println(
                    currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fontSize;
    }

    /**
     * Also unchecked; build() passes the builder's value, which is 10000 unless withMaxLength
     * changed it.
     */
    public static int setMaxLength(TextItem textItem, int maxLength) {
        long currentTimeMillis = System.currentTimeMillis();
        textItem.maxLength = maxLength;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185306478L) {
            System.out.println(
                    currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxLength;
    }

    /**
     * A null text size is stored as is, replacing the NORMAL default.
     */
    public static InfoTextSize setTextSize(TextItem textItem, InfoTextSize textSize) {
        long currentTimeMillis = System.currentTimeMillis();
        textItem.textSize = textSize;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185306478L) {
            System.out.println(
                    currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textSize;
    }

    /**
     * Static counterpart of the instance setStyle; build() uses this form so it can set style
     * alongside the other fields.
     */
    public static AdListener setStyle(TextItem textItem, AdListener style) {
        long currentTimeMillis = System.currentTimeMillis();
        textItem.style = style;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185306478L) {
            System.out.println(
                    currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return style;
    }

    /**
     * Stores the reference without copying the ContentLoadCallback it points to.
     */
    public static ContentLoadCallback setColor(TextItem textItem, ContentLoadCallback color) {
        long currentTimeMillis = System.currentTimeMillis();
        textItem.color = color;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185306478L) {
            System.out.println(
                    currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return color;
    }

    public static int getFontSize(TextItem textItem) {
        long currentTimeMillis = System.currentTimeMillis();
        int fontSize = textItem.fontSize;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185306478L) {
            System.out.println(
                    currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fontSize;
    }

    public static int getMaxLength(TextItem textItem) {
        long currentTimeMillis = System.currentTimeMillis();
        int maxLength = textItem.maxLength;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185306478L) {
            System.out.println(
                    currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxLength;
    }

    public static String getDescription(TextItem textItem) {
        long currentTimeMillis = System.currentTimeMillis();
        String description = textItem.description;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185306478L) {
            System.out.println(
                    currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    public static InfoTextSize getTextSize(TextItem textItem) {
        long currentTimeMillis = System.currentTimeMillis();
        InfoTextSize textSize = textItem.textSize;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185306478L) {
            System.out.println(
                    currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textSize;
    }

    /**
     * Used by the copy constructor through an unqualified call, which resolves to this static
     * method because the builder declares no getStyle of its own.
     */
    public static AdListener getStyle(TextItem textItem) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener style = textItem.style;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185306478L) {
            System.out.println(
                    currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return style;
    }

    public static String getTitle(TextItem textItem) {
        long currentTimeMillis = System.currentTimeMillis();
        String title = textItem.title;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185306478L) {
            System.out.println(
                    currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    public static boolean isEnabled(TextItem textItem) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean enabled = textItem.enabled;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185306478L) {
            System.out.println(
                    currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public static ContentLoadCallback getColor(TextItem textItem) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentLoadCallback color = textItem.color;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185306478L) {
            System.out.println(
                    currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return color;
    }

    /**
     * Mutable collector of field values: each with... call overwrites one field and returns this
     * same builder so calls can be chained, and the last call made for a field wins.
     */
    public static class TextItemBuilder {

        private final String key;

        private String title;
        /**
         * The default description is whatever StringDecoder.decode returns for the two arrays
         * given here; it stays in place unless withDescription replaces it.
         */
        private String description = StringDecoder.decode(new byte[]{},
                new byte[]{});
        /**
         * Defaults used when the matching with... method is never called: font size 10, not bold,
         * text size NORMAL.
         */
        private int fontSize = 10;
        private boolean bold = false;
        private AdListener style;
        private InfoTextSize textSize = InfoTextSize.NORMAL;

        private ContentLoadCallback color;
        /**
         * No initializer, so enabled starts false, and title, style and color start null.
         */
        private boolean enabled;
        /**
         * Default upper length of 10000, applied whenever withMaxLength is not called.
         */
        private int maxLength = 10000;

        /**
         * Reached only from TextItem.newBuilder, because the constructor is private; every other
         * field keeps its initializer value.
         */
        private TextItemBuilder(String key) {
            this.key = key;
        }

        /**
         * Public copy constructor used by toBuilder: it reads all ten fields of the item, nine
         * through TextItem's static getters and bold through isBold, so build() on it yields an
         * item equal field by field to the source. A null item throws NullPointerException on the
         * first read.
         */
        public TextItemBuilder(TextItem textItem) {
            key = TextItem.getKey(textItem);
            color = TextItem.getColor(textItem);
            style = getStyle(textItem);
            enabled = isEnabled(textItem);
            description = TextItem.getDescription(textItem);
            fontSize = getFontSize(textItem);
            maxLength = TextItem.getMaxLength(textItem);
            textSize = TextItem.getTextSize(textItem);
            title = getTitle(textItem);
            bold = textItem.isBold();
        }

        /**
         * Stores the size with no range check and returns this builder; the timed branch below
         * only prints and never changes what is returned.
         */
        public TextItemBuilder withFontSize(int fontSize) {
            long currentTimeMillis = System.currentTimeMillis();
            this.fontSize = fontSize;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1716185306477L) {
                System.out.println(
                        currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Keeps a reference to the given AdListener; every item built later shares it.
         */
        public TextItemBuilder withStyle(AdListener style) {
            long currentTimeMillis = System.currentTimeMillis();
            this.style = style;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1716185306477L) {
                System.out.println(
                        currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Overwrites the default of false; the value reaches the item through setBold in build().
         */
        public TextItemBuilder withBold(boolean bold) {
            long currentTimeMillis = System.currentTimeMillis();
            this.bold = bold;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1716185306477L) {
                System.out.println(
                        currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The legacySize argument is read nowhere, so this call leaves every builder field,
         * fontSize included, as it was and just returns this builder; sizes take effect only
         * through withFontSize or withTextSize.
         */
        @Deprecated
        public TextItemBuilder withLegacySize(int legacySize) {
            long currentTimeMillis = System.currentTimeMillis();
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1716185306477L) {
                System.out.println(
                        currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Keeps a reference to the given ContentLoadCallback; a null argument clears any color set
         * earlier.
         */
        public TextItemBuilder withColor(ContentLoadCallback color) {
            long currentTimeMillis = System.currentTimeMillis();
            this.color = color;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1716185306477L) {
                System.out.println(
                        currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Without this call, build() passes false, the field's default.
         */
        public TextItemBuilder withEnabled(boolean enabled) {
            long currentTimeMillis = System.currentTimeMillis();
            this.enabled = enabled;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1716185306477L) {
                System.out.println(
                        currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Any value, null included, replaces the decoded default description.
         */
        public TextItemBuilder withDescription(String description) {
            long currentTimeMillis = System.currentTimeMillis();
            this.description = description;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1716185306477L) {
                System.out.println(
                        currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Replaces the NORMAL default; null is stored as given.
         */
        public TextItemBuilder withTextSize(InfoTextSize textSize) {
            long currentTimeMillis = System.currentTimeMillis();
            this.textSize = textSize;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1716185306477L) {
                System.out.println(
                        currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Overwrites the 10000 default without checking the range.
         */
        public TextItemBuilder withMaxLength(int maxLength) {
            long currentTimeMillis = System.currentTimeMillis();
            this.maxLength = maxLength;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1716185306477L) {
                System.out.println(
                        currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Title has no default, so items built without this call have a null title.
         */
        public TextItemBuilder withTitle(String title) {
            long currentTimeMillis = System.currentTimeMillis();
            this.title = title;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1716185306477L) {
                System.out.println(
                        currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Creates a fresh TextItem on each call, so one builder can produce several independent
         * items; the key goes through the constructor and the other nine fields through the static
         * setters, whose order does not matter because each writes a different field.
         */
        public TextItem build() {
            long currentTimeMillis = System.currentTimeMillis();
            TextItem textItem = new TextItem(key);
            setColor(textItem, color);
            setEnabled(textItem, enabled);
            setDescription(textItem, description);
            setFontSize(textItem, fontSize);
            setMaxLength(textItem, maxLength);
            setTextSize(textItem, textSize);
            setBold(textItem, bold);
            setStyle(textItem, style);
            setTitle(textItem, title);
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1716185306477L) {
                System.out.println(
                        currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The item is returned only after all nine setters have run, so the caller receives it
            // with every value from this builder already in place.
            return textItem;
        }
    }
}
