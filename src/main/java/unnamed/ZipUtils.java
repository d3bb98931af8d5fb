/*
 * Converts strings to and from compressed bytes in two formats: a single-entry zip archive
 * (compress/decompress) and a raw Deflater stream (deflate/inflate). Every conversion between text
 * and bytes uses the charset field, which is set once when the class is initialized. Each pair is
 * meant to be used together: output from compress goes to decompress, and output from deflate goes
 * to inflate with the same nowrap value. Failures are printed and reported as a null result.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    /**
     * Character set name shared by all four methods for encoding and decoding text.
     */
    public static final String charset;

    /**
     * Returns null for null or empty input. The byte array is read only after the finally block
     * closes the zip stream, because closing writes the archive's trailing directory; reading
     * earlier would yield an incomplete archive.
     */
    public static byte[] compress(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            ByteArrayOutputStream out = null;
            ZipOutputStream zip = null;

            try {
                out = new ByteArrayOutputStream();
                zip = new ZipOutputStream(out);
                ZipEntry entry = new ZipEntry(StringDecoder.decode(new byte[]{}, new byte[]{}));
                zip.putNextEntry(entry);
                zip.write(str.getBytes(charset));
                zip.closeEntry();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                if (zip != null) {
                    try {
                        zip.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            return out.toByteArray();
        }
    }

    /**
     * Reads only the first entry in the archive. If there is no entry, read returns -1 at once and
     * the result is an empty string. An IOException leaves the result null.
     */
    public static String decompress(byte[] compressedStr) {
        if (compressedStr == null) {
            return null;
        } else {
            String decompressed = null;
            ByteArrayOutputStream out = null;
            ByteArrayInputStream in = null;
            ZipInputStream zin = null;

            try {
                out = new ByteArrayOutputStream();
                in = new ByteArrayInputStream(compressedStr);
                zin = new ZipInputStream(in);

                zin.getNextEntry();
                // Entry data is copied in chunks of up to 1024 bytes until read signals the end of
                // the entry with -1.
                byte[] buffer = new byte[1024];

                int offset;
                while ((offset = zin.read(buffer)) != -1) {
                    out.write(buffer, 0, offset);
                }

                decompressed = out.toString(charset);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (zin != null) {
                    try {
                        zin.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return decompressed;
        }
    }

    /**
     * Compresses with the given level; nowrap true leaves out the zlib header and checksum, so
     * inflate must get the same flag.
     */
    public static byte[] deflate(String str, int level, boolean nowrap) {
        byte[] output = null;
        if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            try {
                byte[] input = str.getBytes(charset);
                // Buffer of the input length plus 10 plus a quarter of that length, rounded up;
                // for 100 input bytes that is 100 + 10 + 25 = 135.
                output = new byte[input.length + 10 + (new Double(Math.ceil((double) ((float) input.length * 0.25F)))).intValue()];
                Deflater compresser = new Deflater(level, nowrap);
                compresser.setInput(str.getBytes(charset));
                compresser.finish();
                int compressedDataLength = compresser.deflate(output);
                compresser.end();
                // deflate returns how many bytes it wrote, so the copy trims the unused end of the
                // buffer.
                return Arrays.copyOf(output, compressedDataLength);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Returns null for null input or on any failure, such as a stream that does not match the
     * nowrap setting.
     */
    public static String inflate(byte[] input, int offset, boolean nowrap) {
        if (input == null) {
            return null;
        } else {
            try {
                Inflater de = new Inflater(nowrap);
                de.setInput(input);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[2955];
                int count;
                // Output is collected in 2955-byte chunks until inflate produces nothing, which
                // happens when the stream is finished or needs more input.
                while ((count = de.inflate(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
                de.end();
                return new String(out.toByteArray(), charset);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    static {
        charset = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
