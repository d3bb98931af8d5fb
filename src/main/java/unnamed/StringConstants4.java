/*
 * Declares twenty-two string values for any class that implements or references this interface.
 * Each value comes from one StringDecoder.decode call on two byte arrays.
 */
package unnamed;

public interface StringConstants4 {

	/**
	 * Interface fields are implicitly public, static and final. Because these initializers call a
	 * method, they are not compile-time constants. They run once, in declaration order, when the
	 * interface is first initialized. Implementing the interface does not by itself trigger that
	 * initialization; reading one of these fields does.
	 */
	String constant01 = StringDecoder.decode(new byte[] {}, new byte[] {});

	String constant02 = StringDecoder.decode(new byte[] {}, new byte[] {});

	String constant03 = StringDecoder.decode(new byte[] {}, new byte[] {});

	String constant04 = StringDecoder.decode(new byte[] {}, new byte[] {});

	String constant05 = StringDecoder.decode(new byte[] {}, new byte[] {});

	String constant06 = StringDecoder.decode(new byte[] {}, new byte[] {});

	String constant07 = StringDecoder.decode(new byte[] {}, new byte[] {});

	String constant08 = StringDecoder.decode(new byte[] {}, new byte[] {});

	String constant09 = StringDecoder.decode(new byte[] {}, new byte[] {});

	String constant10 = StringDecoder.decode(new byte[] {}, new byte[] {});

	String constant11 = StringDecoder.decode(new byte[] {}, new byte[] {});

	String constant12 = StringDecoder.decode(new byte[] {}, new byte[] {});

	String constant13 = StringDecoder.decode(new byte[] {}, new byte[] {});

	String constant14 = StringDecoder.decode(new byte[] {}, new byte[] {});

	String constant15 = StringDecoder.decode(new byte[] {}, new byte[] {});

	String constant16 = StringDecoder.decode(new byte[] {}, new byte[] {});

	String constant17 = StringDecoder.decode(new byte[] {}, new byte[] {});

	String constant18 = StringDecoder.decode(new byte[] {}, new byte[] {});

	String constant19 = StringDecoder.decode(new byte[] {}, new byte[] {});

	String constant20 = StringDecoder.decode(new byte[] {}, new byte[] {});

	String constant21 = StringDecoder.decode(new byte[] {}, new byte[] {});

	String constant22 = StringDecoder.decode(new byte[] {}, new byte[] {});

}
