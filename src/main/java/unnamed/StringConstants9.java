/*
 * Groups named String values into ten nested interfaces, with BASE at the top level, and groups
 * seven int codes into one more. Every String field gets its value from a call to
 * StringDecoder.decode with two byte arrays, made when its interface is initialized. The value is
 * therefore not a literal in the source and exists only once that call has run. There are no
 * methods and no mutable state: callers read the fields by qualified name, through a static
 * import, or by implementing the interface.
 */
package unnamed;

/**
 * Every field here and in the nested interfaces is implicitly public, static and final, so none
 * can be reassigned. A class implementing StringConstants9 inherits BASE and may name the nested
 * interfaces without qualification, but their fields still have to be read as, for example,
 * ConfigKeys.CONFIG_1.
 */
public interface StringConstants9 {
    /**
     * The initializer is a method call rather than a constant expression, so javac cannot inline
     * BASE. The first read of BASE initializes StringConstants9 and runs this decode call once. If
     * decode throws, that read fails with ExceptionInInitializerError, and each later use of the
     * interface fails with NoClassDefFoundError.
     */
    String BASE = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Each nested interface is a separate type with its own initialization. Reading
     * ConfigKeys.CONFIG_1 initializes ConfigKeys only; it neither needs nor triggers
     * initialization of the enclosing StringConstants9, so BASE's decode call may not have run at
     * that point.
     */
    interface ConfigKeys {
        /**
         * Fields of one interface are initialized in textual order, so CONFIG_1's decode call runs
         * before CONFIG_2's. Reordering the declarations changes only the order of the calls,
         * which matters only if decode keeps state from one call to the next.
         */
        String CONFIG_1 = StringDecoder.decode(new byte[]{},new byte[]{});
        String CONFIG_2 = StringDecoder.decode(new byte[]{},new byte[]{});
        String CONFIG_3 = StringDecoder.decode(new byte[]{},new byte[]{});
        String CONFIG_4 = StringDecoder.decode(new byte[]{},new byte[]{});
    }

    /**
     * Reading any one of these eight fields runs all eight decode calls, because the JVM
     * initializes the whole interface at once, not field by field.
     */
    interface MessageKeys {
        /**
         * Each call receives two newly allocated arrays, so anything decode does to one field's
         * arguments cannot affect another field's.
         */
        String MESSAGE_1 = StringDecoder.decode(new byte[]{},new byte[]{});
        String MESSAGE_2 = StringDecoder.decode(new byte[]{},new byte[]{});
        String MESSAGE_3 = StringDecoder.decode(new byte[]{},new byte[]{});
        String MESSAGE_4 = StringDecoder.decode(new byte[]{},new byte[]{});
        String MESSAGE_5 = StringDecoder.decode(new byte[]{},new byte[]{});
        String MESSAGE_6 = StringDecoder.decode(new byte[]{},new byte[]{});
        String MESSAGE_7 = StringDecoder.decode(new byte[]{},new byte[]{});
        String MESSAGE_8 = StringDecoder.decode(new byte[]{},new byte[]{});
    }

    interface LabelKeys {
        String LABEL_1 = StringDecoder.decode(new byte[]{},new byte[]{});
        String LABEL_2 = StringDecoder.decode(new byte[]{},new byte[]{});
        String LABEL_3 = StringDecoder.decode(new byte[]{},new byte[]{});
    }

    interface ResourceKeys {
        /**
         * A static import of ResourceKeys.* lets callers write RESOURCE_1 unqualified. The field
         * is still read from ResourceKeys, so the same initialization rules apply, and the first
         * such read runs all five decode calls.
         */
        String RESOURCE_1 = StringDecoder.decode(new byte[]{},new byte[]{});
        String RESOURCE_2 = StringDecoder.decode(new byte[]{},new byte[]{});
        String RESOURCE_3 = StringDecoder.decode(new byte[]{},new byte[]{});
        String RESOURCE_4 = StringDecoder.decode(new byte[]{},new byte[]{});
        String RESOURCE_5 = StringDecoder.decode(new byte[]{},new byte[]{});
    }

    interface PathKeys {
        /**
         * These values are produced at run time, not at compile time. They therefore cannot appear
         * as annotation element values or switch case labels, since both require constant
         * expressions.
         */
        String PATH_1 = StringDecoder.decode(new byte[]{},new byte[]{});
        String PATH_2 = StringDecoder.decode(new byte[]{},new byte[]{});
        String PATH_3 = StringDecoder.decode(new byte[]{},new byte[]{});
        String PATH_4 = StringDecoder.decode(new byte[]{},new byte[]{});
    }

    interface UrlKeys {
        String URL_1 = StringDecoder.decode(new byte[]{},new byte[]{});
        String URL_2 = StringDecoder.decode(new byte[]{},new byte[]{});
        String URL_3 = StringDecoder.decode(new byte[]{},new byte[]{});
        String URL_4 = StringDecoder.decode(new byte[]{},new byte[]{});
    }

    /**
     * Unlike the other groups, these are int literals and therefore compile-time constants. javac
     * copies each value into every class that reads it, and reading one does not initialize
     * CodeConstants. A changed value here has no effect on callers that are already compiled until
     * they are recompiled.
     */
    interface CodeConstants {
        /**
         * The seven codes cover 0 through 6 with no gaps or repeats, and each CODE_n equals n. The
         * scattered declaration order has no effect, because each value is fixed at compile time
         * rather than assigned in sequence. Being constants, they can serve as switch case labels,
         * which the String fields cannot.
         */
        int CODE_4 = 4;
        int CODE_1 = 1;
        int CODE_5 = 5;
        int CODE_3 = 3;
        int CODE_2 = 2;
        /**
         * CODE_0 is the only zero code. Comparing against it behaves exactly like comparing
         * against the literal 0, since javac substitutes the value.
         */
        int CODE_0 = 0;
        int CODE_6 = 6;
    }

    /**
     * All sixteen fields are initialized together the first time any one of them is read. If one
     * decode call fails, the whole interface becomes unusable, not just the field whose call
     * failed.
     */
    interface ErrorKeys {
        String ERROR_1 = StringDecoder.decode(new byte[]{},new byte[]{});
        String ERROR_2 = StringDecoder.decode(new byte[]{},new byte[]{});
        String ERROR_3 = StringDecoder.decode(new byte[]{},new byte[]{});
        String ERROR_4 = StringDecoder.decode(new byte[]{},new byte[]{});
        String ERROR_5 = StringDecoder.decode(new byte[]{},new byte[]{});
        String ERROR_6 = StringDecoder.decode(new byte[]{},new byte[]{});
        String ERROR_7 = StringDecoder.decode(new byte[]{},new byte[]{});
        String ERROR_8 = StringDecoder.decode(new byte[]{},new byte[]{});
        String ERROR_9 = StringDecoder.decode(new byte[]{},new byte[]{});
        String ERROR_10 = StringDecoder.decode(new byte[]{},new byte[]{});
        String ERROR_11 = StringDecoder.decode(new byte[]{},new byte[]{});
        String ERROR_12 = StringDecoder.decode(new byte[]{},new byte[]{});
        String ERROR_13 = StringDecoder.decode(new byte[]{},new byte[]{});
        String ERROR_14 = StringDecoder.decode(new byte[]{},new byte[]{});
        String ERROR_15 = StringDecoder.decode(new byte[]{},new byte[]{});
        String ERROR_16 = StringDecoder.decode(new byte[]{},new byte[]{});
    }

    /**
     * At 140 fields this is the largest group, so its first access runs 140 decode calls in
     * sequence on the thread that made the access. The JVM's initialization lock makes any other
     * thread touching DisplayKeys meanwhile wait until all of them finish. After that, every
     * thread sees the same final values.
     */
    interface DisplayKeys {
        /**
         * The fields are numbered from 1 to 140 without gaps, but the numbers appear only in the
         * names and are never passed to decode. Each field's value therefore depends only on its
         * two array arguments and on StringDecoder.
         */
        String DISPLAY_1 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_2 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_3 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_4 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_5 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_6 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_7 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_8 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_9 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_10 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_11 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_12 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_13 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_14 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_15 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_16 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_17 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_18 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_19 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_20 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_21 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_22 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_23 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_24 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_25 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_26 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_27 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_28 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_29 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_30 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_31 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_32 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_33 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_34 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_35 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_36 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_37 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_38 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_39 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_40 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_41 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_42 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_43 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_44 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_45 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_46 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_47 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_48 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_49 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_50 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_51 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_52 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_53 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_54 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_55 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_56 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_57 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_58 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_59 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_60 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_61 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_62 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_63 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_64 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_65 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_66 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_67 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_68 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_69 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_70 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_71 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_72 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_73 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_74 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_75 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_76 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_77 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_78 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_79 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_80 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_81 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_82 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_83 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_84 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_85 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_86 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_87 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_88 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_89 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_90 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_91 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_92 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_93 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_94 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_95 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_96 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_97 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_98 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_99 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_100 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_101 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_102 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_103 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_104 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_105 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_106 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_107 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_108 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_109 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_110 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_111 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_112 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_113 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_114 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_115 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_116 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_117 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_118 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_119 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_120 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_121 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_122 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_123 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_124 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_125 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_126 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_127 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_128 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_129 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_130 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_131 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_132 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_133 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_134 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_135 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_136 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_137 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_138 = StringDecoder.decode(new byte[]{},new byte[]{});
        String DISPLAY_139 = StringDecoder.decode(new byte[]{},new byte[]{});
        /**
         * This is the last field of the group, so it is assigned only after the 139 decode calls
         * above it have returned. A field declared after it would be initialized after it.
         */
        String DISPLAY_140 = StringDecoder.decode(new byte[]{},new byte[]{});
    }

    /**
     * All twenty-seven status fields are initialized as one unit when any of them is first read.
     * Once that succeeds, their values stay fixed for as long as the defining class loader keeps
     * the interface loaded.
     */
    interface StatusKeys {
        String STATUS_1 = StringDecoder.decode(new byte[]{},new byte[]{});
        String STATUS_2 = StringDecoder.decode(new byte[]{},new byte[]{});
        String STATUS_3 = StringDecoder.decode(new byte[]{},new byte[]{});
        String STATUS_4 = StringDecoder.decode(new byte[]{},new byte[]{});
        String STATUS_5 = StringDecoder.decode(new byte[]{},new byte[]{});
        String STATUS_6 = StringDecoder.decode(new byte[]{},new byte[]{});
        String STATUS_7 = StringDecoder.decode(new byte[]{},new byte[]{});
        String STATUS_8 = StringDecoder.decode(new byte[]{},new byte[]{});
        String STATUS_9 = StringDecoder.decode(new byte[]{},new byte[]{});
        String STATUS_10 = StringDecoder.decode(new byte[]{},new byte[]{});
        String STATUS_11 = StringDecoder.decode(new byte[]{},new byte[]{});
        String STATUS_12 = StringDecoder.decode(new byte[]{},new byte[]{});
        String STATUS_13 = StringDecoder.decode(new byte[]{},new byte[]{});
        String STATUS_14 = StringDecoder.decode(new byte[]{},new byte[]{});
        String STATUS_15 = StringDecoder.decode(new byte[]{},new byte[]{});
        String STATUS_16 = StringDecoder.decode(new byte[]{},new byte[]{});
        String STATUS_17 = StringDecoder.decode(new byte[]{},new byte[]{});
        String STATUS_18 = StringDecoder.decode(new byte[]{},new byte[]{});
        String STATUS_19 = StringDecoder.decode(new byte[]{},new byte[]{});
        String STATUS_20 = StringDecoder.decode(new byte[]{},new byte[]{});
        String STATUS_21 = StringDecoder.decode(new byte[]{},new byte[]{});
        String STATUS_22 = StringDecoder.decode(new byte[]{},new byte[]{});
        String STATUS_23 = StringDecoder.decode(new byte[]{},new byte[]{});
        String STATUS_24 = StringDecoder.decode(new byte[]{},new byte[]{});
        String STATUS_25 = StringDecoder.decode(new byte[]{},new byte[]{});
        String STATUS_26 = StringDecoder.decode(new byte[]{},new byte[]{});
        String STATUS_27 = StringDecoder.decode(new byte[]{},new byte[]{});
    }

    /**
     * These twenty-five fields are static finals set by a method call, so neither tests nor
     * callers can substitute other values without changing StringDecoder or these initializers.
     */
    interface TokenKeys {
        String TOKEN_1 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TOKEN_2 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TOKEN_3 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TOKEN_4 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TOKEN_5 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TOKEN_6 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TOKEN_7 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TOKEN_8 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TOKEN_9 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TOKEN_10 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TOKEN_11 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TOKEN_12 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TOKEN_13 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TOKEN_14 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TOKEN_15 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TOKEN_16 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TOKEN_17 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TOKEN_18 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TOKEN_19 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TOKEN_20 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TOKEN_21 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TOKEN_22 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TOKEN_23 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TOKEN_24 = StringDecoder.decode(new byte[]{},new byte[]{});
        /**
         * Whatever decode returns here is stored as it is, including null. A failure in this last
         * call appears only when TokenKeys is first touched at run time, never at compile time,
         * and it then prevents every token field from being read.
         */
        String TOKEN_25 = StringDecoder.decode(new byte[]{},new byte[]{});
    }
}
