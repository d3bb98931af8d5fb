/*
 * Holds eight decoded string constants. They are initialized together, in declaration order, when
 * any one of them is first read.
 */
package unnamed;

public interface StringConstantsSubset {

    String STRING_1 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_2 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_3 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_4 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_5 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_6 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_7 = StringDecoder.decode(new byte[] {}, new byte[] {});

    String STRING_8 = StringDecoder.decode(new byte[] {}, new byte[] {});
}
