/*
 * Holds string constants, each produced at initialization time by passing two freshly allocated
 * byte arrays to StringDecoder.decode, grouped into nested interfaces that serve only as
 * namespaces. Every field is implicitly public, static and final, and because its initializer is a
 * method call rather than a constant expression, its value is not inlined into callers and each
 * read goes through the declaring interface. Each nested interface is initialized on its own, on
 * first access to one of its fields, so reading an outer field does not decode the strings of
 * GroupA through GroupH, and reading a nested field does not initialize the outer interface.
 */
package unnamed;

/**
 * String constants decoded from byte arrays when the interface is initialized.
 */
public interface StringConstants8
{
    /**
     * Fields of one interface are initialized in textual order, so this call runs first; if decode
     * throws, initialization fails with ExceptionInInitializerError and every later attempt to use
     * this interface fails with NoClassDefFoundError.
     */
    String encodedFieldA = StringDecoder.decode(new byte[]
    {}, new byte[]
    {});
    /**
     * Since this value is not a compile-time constant expression, it cannot be used as a switch
     * case label or as an annotation element, unlike a string literal.
     */
    String encodedFieldB = StringDecoder.decode(new byte[]
    {}, new byte[]
    {});
    /**
     * New arrays are allocated for every call, so anything decode does to its arguments cannot
     * affect the input of any other field.
     */
    String encodedFieldC = StringDecoder.decode(new byte[]
    {}, new byte[]
    {});

    /**
     * Its encodedFieldA hides the outer one, so an unqualified encodedFieldA written inside GroupA
     * resolves to GroupA.encodedFieldA, not StringConstants8.encodedFieldA.
     */
    interface GroupA
    {
        String encodedFieldA = StringDecoder.decode(new byte[]
        {}, new byte[]
        {});

        /**
         * Reading GroupAInner.encodedFieldB initializes only GroupAInner, leaving GroupA and
         * StringConstants8 uninitialized unless they are accessed separately.
         */
        interface GroupAInner
        {
            String encodedFieldA = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldB = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
        }
    }

    /**
     * Same layout as GroupA: one field of its own plus an inner interface, here holding three
     * fields.
     */
    interface GroupB
    {
        String encodedFieldA = StringDecoder.decode(new byte[]
        {}, new byte[]
        {});

        /**
         * All three fields below are decoded together, in order A, B, C, on the first access to
         * any one of them.
         */
        interface GroupBInner
        {
            String encodedFieldA = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldB = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldC = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
        }
    }

    /**
     * Same shape as GroupB, with three fields in the inner interface.
     */
    interface GroupC
    {
        String encodedFieldA = StringDecoder.decode(new byte[]
        {}, new byte[]
        {});

        /**
         * Qualify references, for example GroupC.GroupCInner.encodedFieldA, since the same short
         * names recur in every group.
         */
        interface GroupCInner
        {
            String encodedFieldA = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldB = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldC = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
        }
    }

    /**
     * GroupD keeps one field of its own; the bulk of its constants sit in GroupDInner.
     */
    interface GroupD
    {
        String encodedFieldA = StringDecoder.decode(new byte[]
        {}, new byte[]
        {});

        /**
         * Accessing any one of these eight fields runs all eight decode calls, because interface
         * initialization executes every field initializer of the interface.
         */
        interface GroupDInner
        {
            String encodedFieldA = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldB = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldC = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldD = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldE = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldF = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldG = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldH = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
        }
    }

    /**
     * GroupE and GroupEInner each hold a single field, so each decode call here runs only when its
     * own interface is first used.
     */
    interface GroupE
    {
        String encodedFieldA = StringDecoder.decode(new byte[]
        {}, new byte[]
        {});

        interface GroupEInner
        {
            String encodedFieldA = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
        }
    }

    /**
     * GroupF holds one field directly; its inner interface holds most of this file's constants.
     */
    interface GroupF
    {
        String encodedFieldA = StringDecoder.decode(new byte[]
        {}, new byte[]
        {});

        /**
         * The first access to any of its 54 fields runs all 54 decode calls, in declaration order
         * from encodedFieldA through encodedFieldBB, so a caller needing one value still triggers
         * the rest.
         */
        interface GroupFInner
        {
            String encodedFieldA = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldB = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldC = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldD = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldE = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldF = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldG = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldH = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldI = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldJ = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldK = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldL = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldM = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldN = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldO = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldP = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldQ = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldR = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldS = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldT = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldU = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldV = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldW = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldX = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldY = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldZ = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            /**
             * After Z the suffixes continue as AA, AB and onward; apart from naming, their
             * position matters only for the order in which decode is called.
             */
            String encodedFieldAA = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldAB = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldAC = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldAD = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldAE = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldAF = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldAG = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldAH = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldAI = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldAJ = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldAK = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldAL = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldAM = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldAN = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldAO = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldAP = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldAQ = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldAR = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldAS = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldAT = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldAU = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldAV = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldAW = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldAX = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldAY = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldAZ = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            /**
             * Reordering declarations in this interface changes the order of decode calls but not
             * the value any field receives, as long as each field keeps its own arrays.
             */
            String encodedFieldBA = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldBB = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
        }
    }

    /**
     * GroupG follows the common pattern: one direct field and an inner interface with four.
     */
    interface GroupG
    {
        String encodedFieldA = StringDecoder.decode(new byte[]
        {}, new byte[]
        {});

        /**
         * These four fields are initialized together, independently of GroupG.encodedFieldA.
         */
        interface GroupGInner
        {
            String encodedFieldA = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldB = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldC = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
            String encodedFieldD = StringDecoder.decode(new byte[]
            {}, new byte[]
            {});
        }
    }

    /**
     * Unlike the other groups, GroupH has no inner interface and holds its three fields directly.
     */
    interface GroupH
    {
        String encodedFieldA = StringDecoder.decode(new byte[]
        {}, new byte[]
        {});
        String encodedFieldB = StringDecoder.decode(new byte[]
        {}, new byte[]
        {});
        /**
         * Last initializer of GroupH; if it throws, GroupH stays unusable even though
         * encodedFieldA and encodedFieldB were already assigned.
         */
        String encodedFieldC = StringDecoder.decode(new byte[]
        {}, new byte[]
        {});
    }
}
