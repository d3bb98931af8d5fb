/*
 * Holds 96 public static final String fields, each set once by passing two byte arrays to
 * StringDecoder.decode. Every call runs inside the class's static initializer in the order the
 * fields are written. The first use of StringTable therefore pays for all 96 calls, and later
 * reads get the stored results without calling decode again. The class keeps no other state and
 * declares no methods.
 */
package unnamed;

/**
 * Callers read the fields directly as StringTable.stringValueNN; nothing here uses an instance,
 * since every member is static.
 */
public class StringTable {

	/**
	 * The initializer is a method call, not a constant expression, so javac does not inline this
	 * value into other classes. Readers load the field at run time, so a change in what decode
	 * returns takes effect without recompiling callers. Each call gets its own newly created
	 * arrays, and both arguments here have length zero.
	 */
	public static final String stringValue01 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	/**
	 * An exception thrown by any of these decode calls aborts the whole static initializer. The
	 * first access to StringTable then throws ExceptionInInitializerError, and every later access
	 * in the same class loader throws NoClassDefFoundError, so one failing entry makes all 96
	 * fields unreadable.
	 */
	public static final String stringValue02 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue03 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue04 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue05 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue06 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue07 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue08 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue09 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue10 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue11 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue12 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue13 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue14 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue15 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue16 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue17 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue18 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue19 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue20 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue21 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue22 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	/**
	 * The field names carry only a two-digit position. Any code that reads a field refers to it by
	 * that name, so renaming or renumbering an entry breaks those references. A new entry goes
	 * after stringValue96 with the next number.
	 */
	public static final String stringValue23 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue24 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue25 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue26 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue27 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue28 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue29 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue30 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue31 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue32 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue33 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue34 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue35 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue36 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue37 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue38 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue39 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue40 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue41 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue42 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue43 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue44 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue45 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue46 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue47 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	/**
	 * The JVM runs the static initializer once, under its class-initialization lock. Threads that
	 * reach StringTable at the same time wait for it to finish and then all see the same stored
	 * values.
	 */
	public static final String stringValue48 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue49 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue50 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue51 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue52 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue53 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue54 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue55 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue56 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue57 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue58 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue59 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue60 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue61 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue62 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue63 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue64 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue65 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue66 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue67 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue68 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue69 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue70 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue71 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue72 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue73 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue74 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue75 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue76 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue77 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue78 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue79 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue80 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue81 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue82 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue83 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue84 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue85 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue86 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue87 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue88 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue89 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue90 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue91 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue92 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue93 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue94 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	public static final String stringValue95 = StringDecoder.decode (
			new byte[] {}, new byte[] {});
	/**
	 * Because the fields are final, none can be reassigned after initialization. Each holds
	 * whatever reference decode returned for its pair of arrays, which is null if decode returned
	 * null.
	 */
	public static final String stringValue96 = StringDecoder.decode (
			new byte[] {}, new byte[] {});

}
