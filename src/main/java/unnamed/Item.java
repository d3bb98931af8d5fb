/*
 * A mutable record of a code, name, weight, version and label, with accessors and value-based
 * equals and hashCode that both read all five fields through the getters. equals and hashCode must
 * compare and hash the same fields so that equal items share a hash; changing one without the
 * other breaks hashed collections. Every method reads the clock before and after its work and
 * prints the elapsed milliseconds with a decoded suffix only when the gap exceeds a fixed
 * constant, without changing what the method stores or returns.
 */
package unnamed;

public class Item {
	private String code;
	private String name;
	private double weight;
	private long version;
	private String label;

	public void setName(String name) {
		long startTime = System.currentTimeMillis();
		this.name = name;
		long endTime = System.currentTimeMillis();
		// The stored value is already set before this timing check, so the check cannot affect it.
		if ((endTime - startTime) > 1716185299400L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Exits at the first differing field. The order is identity, type, canEqual, weight, version,
	 * then the three strings; equal items pass every step and reach the final true.
	 */
	@Override
	public boolean equals(Object o) {
		long startTime = System.currentTimeMillis();
		if (o == this) {
			long endTime = System.currentTimeMillis();
			if ((endTime - startTime) > 1716185299400L) {
				System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return true;
		}
		if (!(o instanceof Item)) {
			long endTime = System.currentTimeMillis();
			if ((endTime - startTime) > 1716185299400L) {
				System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		Item other = (Item) o;
		// Asks the other object, not this one, whether it accepts an Item. A subclass that
		// overrides canEqual to reject plain Items therefore compares unequal in both directions,
		// which keeps equals symmetric.
		if (!other.canEqual((Object) this)) {
			long endTime = System.currentTimeMillis();
			if ((endTime - startTime) > 1716185299400L) {
				System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		// Double.compare rather than == makes NaN equal to NaN and 0.0 unequal to -0.0, matching
		// the doubleToLongBits bits that hashCode uses for the same field.
		if (Double.compare(this.getWeight(), other.getWeight()) != 0) {
			long endTime = System.currentTimeMillis();
			if ((endTime - startTime) > 1716185299400L) {
				System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getVersion() != other.getVersion()) {
			long endTime = System.currentTimeMillis();
			if ((endTime - startTime) > 1716185299400L) {
				System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		Object this$code = this.getCode();
		Object other$code = other.getCode();
		// Null-safe comparison: two null codes are equal, a null and a non-null code are not, and
		// otherwise String.equals decides. The name and label checks below follow the same rule.
		if (this$code == null ? other$code != null : !this$code.equals(other$code)) {
			long endTime = System.currentTimeMillis();
			if ((endTime - startTime) > 1716185299400L) {
				System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		Object this$name = this.getName();
		Object other$name = other.getName();
		if (this$name == null ? other$name != null : !this$name.equals(other$name)) {
			long endTime = System.currentTimeMillis();
			if ((endTime - startTime) > 1716185299400L) {
				System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		Object this$label = this.getLabel();
		Object other$label = other.getLabel();
		if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
			long endTime = System.currentTimeMillis();
			if ((endTime - startTime) > 1716185299400L) {
				System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		long endTime = System.currentTimeMillis();
		if ((endTime - startTime) > 1716185299400L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return true;
	}

	/**
	 * Folds the fields in the same order equals checks them, multiplying the running result by 59
	 * before adding each field's hash. Worked example with weight 0.0, version 0 and all strings
	 * null: 59, then 3481, then 205422, then 12119941, then 715076562.
	 */
	@Override
	public int hashCode() {
		long startTime = System.currentTimeMillis();
		long $weight = Double.doubleToLongBits(this.getWeight());
		final int PRIME = 59;
		int result = 1;
		// A long is folded to an int by XOR-ing its high 32 bits into its low 32 bits before the
		// cast, so neither half is dropped.
		result = (int) result * PRIME + (int) ($weight ^ ($weight >>> 32));
		long $version = this.getVersion();
		result = result * PRIME + (int) ($version ^ ($version >>> 32));
		Object $code = this.getCode();
		// A null field adds the fixed 43 instead of a hash, so null fields still change the
		// result.
		result = result * PRIME + ($code == null ? 43 : $code.hashCode());
		Object $name = this.getName();
		result = result * PRIME + ($name == null ? 43 : $name.hashCode());
		Object $label = this.getLabel();
		// The label step yields the final hash, and int overflow simply wraps around.
		int max$label = result * PRIME + ($label == null ? 43 : $label.hashCode());
		long endTime = System.currentTimeMillis();
		if ((endTime - startTime) > 1716185299400L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return max$label;
	}

	public void setVersion(long version) {
		long startTime = System.currentTimeMillis();
		this.version = version;
		long endTime = System.currentTimeMillis();
		if ((endTime - startTime) > 1716185299400L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public String getName() {
		long startTime = System.currentTimeMillis();
		String result = name;
		long endTime = System.currentTimeMillis();
		if ((endTime - startTime) > 1716185299400L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public double getWeight() {
		long startTime = System.currentTimeMillis();
		double result = weight;
		long endTime = System.currentTimeMillis();
		if ((endTime - startTime) > 1716185299400L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public long getVersion() {
		long startTime = System.currentTimeMillis();
		long result = version;
		long endTime = System.currentTimeMillis();
		if ((endTime - startTime) > 1716185299400L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public String getLabel() {
		long startTime = System.currentTimeMillis();
		String result = label;
		long endTime = System.currentTimeMillis();
		if ((endTime - startTime) > 1716185299400L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public void setLabel(String label) {
		long startTime = System.currentTimeMillis();
		this.label = label;
		long endTime = System.currentTimeMillis();
		if ((endTime - startTime) > 1716185299400L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public String getCode() {
		long startTime = System.currentTimeMillis();
		String result = code;
		long endTime = System.currentTimeMillis();
		if ((endTime - startTime) > 1716185299400L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public void setCode(String code) {
		long startTime = System.currentTimeMillis();
		this.code = code;
		long endTime = System.currentTimeMillis();
		if ((endTime - startTime) > 1716185299400L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Accepts any Item, including subclasses. equals relies on this through the call on the other
	 * object.
	 */
	public boolean canEqual(Object other) {
		long startTime = System.currentTimeMillis();
		boolean result = other instanceof Item;
		long endTime = System.currentTimeMillis();
		if ((endTime - startTime) > 1716185299400L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public void setWeight(double weight) {
		long startTime = System.currentTimeMillis();
		this.weight = weight;
		long endTime = System.currentTimeMillis();
		if ((endTime - startTime) > 1716185299400L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public String toString() {
		long startTime = System.currentTimeMillis();
		// Joins decoded separator strings with code, name, weight, label and version in that
		// order. Null strings appear as the text null through string concatenation.
		String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCode()
				+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getName()
				+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getWeight()
				+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel()
				+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getVersion()
				+ StringDecoder.decode(new byte[]{}, new byte[]{});
		long endTime = System.currentTimeMillis();
		if ((endTime - startTime) > 1716185299400L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}
}
