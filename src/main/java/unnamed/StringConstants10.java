/*
 * Holds decoded string constants as interface fields, which are implicitly public, static and
 * final. None of them is a compile-time constant, so the first access to any field initializes the
 * interface, and that decodes all fifty-eight values in declaration order. A class implementing
 * the interface can use the names without qualification.
 */
package unnamed;

public interface StringConstants10 {

    /**
     * Each value is fixed once it is decoded during interface initialization, and later reads
     * return the same String.
     */
    String STRING_1 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_2 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_3 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_4 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_5 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_6 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_7 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_8 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_9 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_10 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_11 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_12 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_13 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_14 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_15 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_16 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_17 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_18 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_19 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_20 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_21 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_22 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_23 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_24 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_25 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_26 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_27 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_28 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_29 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_30 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_31 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_32 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_33 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_34 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_35 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_36 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_37 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_38 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_39 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_40 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_41 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_42 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_43 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_44 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_45 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_46 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_47 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_48 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_49 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_50 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_51 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_52 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_53 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_54 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_55 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_56 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_57 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_58 = StringDecoder.decode(new byte[] {}, new byte[] {});
}
