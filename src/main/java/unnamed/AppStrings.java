/*
 * Holds twenty-eight public string values. Each is produced by one StringDecoder.decode call on a
 * pair of byte arrays when the class is initialized. The JVM runs these initializers once, top to
 * bottom, the first time any field is read. The results then stay fixed for as long as the class
 * stays loaded.
 */
package unnamed;

/**
 * If any decode call throws, class initialization fails with ExceptionInInitializerError and later
 * accesses raise NoClassDefFoundError, so a single failing pair of arrays makes every field here
 * unreachable.
 */
public class AppStrings {

	/**
	 * Because the initializer is a method call, these are not compile-time constants. Callers read
	 * the field at run time instead of having a value inlined into their own class files.
	 */
	public static final String value01 = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String value02 = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String value03 = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String value04 = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String value05 = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String value06 = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String value07 = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String value08 = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String value09 = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String value10 = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String value11 = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String value12 = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String value13 = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String value14 = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String value15 = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String value16 = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String value17 = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String value18 = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String value19 = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String value20 = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String value21 = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String value22 = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String value23 = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String value24 = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String value25 = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String value26 = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String value27 = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String value28 = StringDecoder.decode(new byte[] {}, new byte[] {});

}
