/*
 * Computes hash digests of files and strings and formats them as hexadecimal text. Each public
 * method builds its own MessageDigest, so the only shared state is the hexDigits table, which
 * bytesToHex reaches through byteToHex.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Utils {

	private static final String[] hexDigits = {};

	public static String md5File(File file) {
		String value = null;
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
			// The whole file is memory-mapped read-only and fed to the digest in a single update;
			// a failure at any step is printed and leaves the result null.
			MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
			MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode(new byte[] {}, new byte[] {}));
			md5.update(byteBuffer);
			BigInteger bi = new BigInteger(1, md5.digest());
			// BigInteger drops leading zeros, so a digest whose first byte is 0x0f yields 31
			// characters instead of 32.
			value = bi.toString(16);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (null != in) {
				try {
					in.close();
				}
				catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
		return value;
	}

	/** Returns the middle 16 hex characters of the digest, or the input itself if hashing fails. */
	public static String shortMd5(String str) {
		String s = null;

		try {
			MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[] {}, new byte[] {}));
			byte[] value = md.digest(str.getBytes());
			s = bytesToHex(value);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		// Example: a 32-character hex string keeps indices 8 through 23, giving 16 characters; any
		// other length returns the input.
		return (s == null || s.length() != 32) ? str : s.substring(8, 24);
	}

	private static String byteToHex(byte b) {
		// Shifts the signed byte into 0..255 first: -1 becomes 255, giving d1 = 15 and d2 = 15 as
		// indexes into hexDigits.
		int n = b;
		if (n < 0) {
			n = 256 + n;
		}
		int d1 = n / 16;
		int d2 = n % 16;
		return hexDigits[d1] + hexDigits[d2];
	}

	public static String bytesToHex(byte[] bytes) {
		StringBuffer md5str = new StringBuffer();
		for (int i = 0; i < bytes.length; ++i) {
			md5str.append(byteToHex(bytes[i]));
		}
		return md5str.toString();
	}

	public static String md5Hex(String str) {
		String s = null;

		try {
			s = new String(str);
			MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[] {}, new byte[] {}));
			byte[] value = md.digest(s.getBytes());
			s = bytesToHex(value);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		// If hashing throws after the copy is made, that copy of the input is returned unchanged;
		// a null input ends in a caught exception and a null result.
		return s;
	}

}
