/*
 * Static helpers for Android file work: creating, copying, deleting and sizing files and
 * directories, reading and writing text and bytes, gzip handling, zip extraction, asset copying,
 * MediaStore document access and storage queries. Most methods catch their own exceptions, print
 * the stack trace and return a fallback such as false, null or an empty string, so callers learn
 * of failure only through the return value. Higher-level methods are built from lower ones: byte
 * and bitmap writes go through createFile, appends through writeFileText, text reads through
 * readTextDetectBom or readStreamWithCharset, and the URI readers and writers through
 * getOrCreateDocumentUri. Nearly every method notes its start time and, before returning, prints
 * the elapsed milliseconds when they exceed a fixed constant. Shared state is limited to a few
 * static strings decoded when the class loads.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class StorageFiles {
    /**
     * Writes the bitmap to bmpPath in the given format and returns what Bitmap.compress reported.
     * It returns false without touching the disk when the bitmap is null or already recycled, and
     * also returns false if any exception occurs while opening or writing the file.
     */
    public static boolean saveBitmap(Bitmap bitmap, String bmpPath, Bitmap.CompressFormat format) {

        long lastTime = System.currentTimeMillis();
        // 100 is the top of the quality range Bitmap.compress accepts; lossless formats ignore the
        // value.
        int quality = 100;
        boolean b = false;

        // A recycled bitmap has released its pixels, so compressing it cannot succeed; both cases
        // return the initial false.
        if (bitmap == null || bitmap.isRecycled()) {
            long usedTime = System.currentTimeMillis() - lastTime;
            // Elapsed milliseconds since lastTime are printed with a decoded suffix only when they
            // exceed this fixed constant; the same check recurs before the returns throughout the
            // class.
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return b;
        }

        OutputStream stream;
        try {
            // Passing false makes createFile delete any existing file and create the parent
            // directories, so the stream below starts on an empty file rather than overwriting
            // part of an old one.
            createFile(bmpPath, false);
            stream = new FileOutputStream(bmpPath);
            // compress returns false when the bitmap could not be encoded; that value becomes the
            // method result even though the file was already created.
            b = bitmap.compress(format, quality, stream);
            stream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return b;
    }


    /**
     * 创建目录
     *
     * @param path
     */
    public static void createDirectory(String path) {
        long lastTime = System.currentTimeMillis();

        File fDir = new File(path);
        // mkdirs also creates any missing intermediate directories; its boolean result is ignored,
        // so a failure is silent. If the path already exists as a regular file, nothing happens.
        if (!fDir.exists()) {
            try {
                fDir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 删除文件夹和文件夹里面的文件
     *
     * @param pPath 要删除的文件夹的所在位置
     * @return
     */
    public static boolean deleteRecursive(String pPath) {
        long lastTime = System.currentTimeMillis();

        String rootPath = pPath;
        if (!rootPath.endsWith(File.separator)) {
            rootPath = rootPath + File.separator;
        }

        File dirFile = new File(rootPath);
        // A missing path or a path that names a regular file returns false; callers wanting to
        // remove a single file must use deleteFile instead.
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        boolean flag = true;
        // 删除文件夹中的所有文件包括子目录
        File[] files = dirFile.listFiles();
        // Children are removed depth first: files through deleteFile, directories through a
        // recursive call. The first failure breaks the loop, leaving the remaining entries and
        // this directory in place.
        for (int i = 0; i < files.length; i++) {
            // 删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag)
                    break;
            } else { // 删除子目录
                flag = deleteRecursive(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
        }

        // The directory itself is deleted only after its contents are gone, because File.delete
        // fails on a non-empty directory; its result becomes the return value.
        if (!flag) {
            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        //删除当前目录
        boolean b = dirFile.delete();

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    /**
     * 删除单个文件
     *
     * @param pFile 要删除的文件的路径
     * @return
     */
    public static boolean deleteFile(String pFile) {
        long lastTime = System.currentTimeMillis();

        boolean b = false;
        // Null, empty and whitespace-only paths return false without building a File.
        if (pFile != null && !"".equals(pFile.trim())) {

            //单个文件删除
            File file = new File(pFile);
            // A missing file also returns false, so the result cannot tell "did not exist" apart
            // from "could not be deleted".
            if (file.exists()) {
                b = file.delete();
            }
        }

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return b;
    }


    /**
     * 删除目录(只删除目录和目录下的文件,不删除子目录)
     *
     * @param path 目录路径
     */
    public static boolean deleteShallow(String path) {
        long lastTime = System.currentTimeMillis();

        // Null or empty path returns false; unlike deleteFile, a whitespace-only path is not
        // rejected here.
        if (path == null || "".equals(path)) {
            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        File dir = new File(path);
        // A path that does not exist returns false before any deletion is tried.
        if (!dir.exists()) {
            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        // A regular file skips the listing and is removed directly by the delete that follows. For
        // a directory, only its immediate entries are deleted; deleteFile on a subdirectory
        // succeeds only when that subdirectory is empty, and the per-entry results are ignored, so
        // a non-empty subdirectory makes the final directory delete return false.
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (File file : files) {
                deleteFile(file.getAbsolutePath());
            }
        }

        //删除目录
        boolean b = dir.delete();

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    /**
     * 创建某路径下的文件
     *
     * @param pFilePath
     * @param pNeedDeleted
     * @return
     */
    public static File createFile(String pFilePath, boolean pNeedDeleted) {
        long lastTime = System.currentTimeMillis();

        // Despite its name, pNeedDeleted false is the case that clears the path first: an existing
        // file is deleted so the file is recreated empty, while true keeps an existing file as it
        // is.
        File rootF = new File(pFilePath);
        //先删除文件
        if (!pNeedDeleted) {
            if (rootF.exists()) {
                rootF.delete();
            } else {
                // When the main path is absent, a companion path formed by appending a decoded
                // suffix is deleted instead if it exists.
                File tempF = new File(pFilePath + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (tempF.exists()) {
                    tempF.delete();
                }
            }
        }

        //在创建文件
        if (!rootF.exists()) {
            // Parent directories are created before createNewFile, which would otherwise throw
            // IOException for a missing parent. Exceptions are printed and swallowed.
            try {
                final File parent = rootF.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                rootF.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The File is returned whether or not creation succeeded, so callers that open it later
        // see the failure as a FileNotFoundException.
        return rootF;
    }

    /**
     * 复制单个文件
     *
     * @param sFile:源文件完整路径
     * @param tFile:目标文件完整路径
     */
    public static void copyFile(String sFile, String tFile) {
        long lastTime = System.currentTimeMillis();

        File src = new File(sFile);
        // A missing source returns silently and the target is left untouched.
        if (!src.exists()) {
            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        File f = new File(tFile);
        // The target and its parent directories are created first; if createNewFile throws, the
        // copy is abandoned without opening any stream.
        if (!f.exists()) {
            f.getParentFile().mkdirs();
            try {
                f.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                long usedTime = System.currentTimeMillis() - lastTime;
                if (usedTime > 1716185300049L)
                    System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        InputStream is = null;
        OutputStream os = null;
        // Any exception while copying is swallowed without a trace, so the caller cannot tell a
        // complete copy from a partial one; the finally block closes whichever stream is still
        // open.
        try {
            is = new FileInputStream(src);
            os = new FileOutputStream(f);
            byte[] buf = new byte[4096];
            int len = -1;
            // The loop stops when read returns -1 at end of stream; FileOutputStream truncates the
            // target on opening, so no old bytes remain past the copied length.
            while ((len = is.read(buf)) > 0) {
                os.write(buf, 0, len);
            }
            // Setting each stream to null after closing it tells the finally block not to close it
            // again.
            is.close();
            is = null;
            os.flush();
            os.close();
            os = null;
        } catch (Exception e) {
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }
            if (os != null) {
                try {
                    os.flush();
                    os.close();
                } catch (Exception e) {
                }
            }
        }

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns true only when the source could be opened and copyStreamToFile reports success; a
     * missing source yields false through the caught FileNotFoundException.
     */
    public static boolean copyFileContents(File src, File dst) {
        long lastTime = System.currentTimeMillis();

        boolean b = true;
        try {
            InputStream in = new FileInputStream(src);
            try {
                // The inner finally closes the source even when the copy throws, since
                // copyStreamToFile does not close the stream it is given.
                b = copyStreamToFile(in, dst);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            b = false;
        }

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    public static boolean copyStreamToFile(InputStream in, File dst) {
        long lastTime = System.currentTimeMillis();

        try {
            // An existing destination is deleted before the copy; the result of that delete is not
            // checked, and the new FileOutputStream would truncate the file anyway.
            if (dst.exists()) {
                dst.delete();
            }

            FileOutputStream out = new FileOutputStream(dst);
            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[4096];
                int len;
                // The condition >= 0 keeps reading on a zero-length read and stops only at -1, the
                // end of the stream.
                while ((len = in.read(buf)) >= 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                // flush then getFD().sync() asks the system to push the bytes to the storage
                // device before close; a sync failure is ignored so the method still reports
                // success.
                out.flush();
                try {
                    out.getFD().sync();
                } catch (IOException e) {

                }

                out.close();
            }
        } catch (IOException e) {
            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Any IOException while opening or writing yields false. The input stream is left open
            // in every case; the caller owns it.
            return false;
        }

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }


    /**
     * 读取文件内容
     *
     * @param filePath 文件路径
     * @return 文件内容
     */
    public static String readTextFile(String filePath) {
        long lastTime = System.currentTimeMillis();

        FileInputStream inputStream = null;
        // The empty string is the fallback when the file cannot be opened or reading fails.
        String text = "";
        try {
            inputStream = new FileInputStream(filePath);
            // readTextDetectBom closes the wrapped stream through its reader, so the close in the
            // finally block below is a second close of the same stream.
            text = readTextDetectBom(inputStream);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } finally {
            if (inputStream != null)
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return text;
    }

    /**
     * 从流中读取string，根据bom头判断编码。
     *
     * @param input
     * @return
     */
    public static String readTextDetectBom(InputStream input) {
        long lastTime = System.currentTimeMillis();

        String charset;
        String result = "";
        BufferedReader reader = null;
        try {
            // The buffered wrapper supports mark and reset, which a plain FileInputStream does
            // not, so the first bytes can be inspected and then given back to the reader.
            BufferedInputStream bis = new BufferedInputStream(input);
            // The mark limit of 4 covers the 3 bytes read next, so reset stays valid.
            bis.mark(4);
            byte[] first3bytes = new byte[3];
            // A shorter stream leaves the unread slots at zero; an empty stream therefore falls
            // through to the final default branch.
            bis.read(first3bytes);//找到文档的前三个字节并自动判断文档类型。
            // After reset the reader sees the stream from its first byte, so any byte order mark
            // is passed on to the chosen decoder rather than skipped.
            bis.reset(); //将bis的读取指针重新移动到第一个字节（回到开头）

            // EF BB BF is the UTF-8 byte order mark; the charset name chosen for each pattern
            // comes from the decoder.
            if (first3bytes[0] == (byte) 0xEF && first3bytes[1] == (byte) 0xBB
                    && first3bytes[2] == (byte) 0xBF) {
                charset = StringDecoder.decode(new byte[]{}, new byte[]{});
                reader = new BufferedReader(new InputStreamReader(bis, charset));
            } else if (first3bytes[0] == (byte) 0xFF && first3bytes[1] == (byte) 0xFE) {
                charset = StringDecoder.decode(new byte[]{}, new byte[]{});
                reader = new BufferedReader(new InputStreamReader(bis, charset));
            } else if (first3bytes[0] == (byte) 0xFE && first3bytes[1] == (byte) 0xFF) {
                charset = StringDecoder.decode(new byte[]{}, new byte[]{});
                reader = new BufferedReader(new InputStreamReader(bis, charset));
            } else if (first3bytes[0] == (byte) 0xFF && first3bytes[1] == (byte) 0xFF) {
                charset = StringDecoder.decode(new byte[]{}, new byte[]{});
                reader = new BufferedReader(new InputStreamReader(bis, charset));
            } else {
                // Input without a recognised leading pattern is read with the default decoded
                // charset.
                charset = StringDecoder.decode(new byte[]{}, new byte[]{});
                reader = new BufferedReader(new InputStreamReader(bis, charset));
            }

            // readLine strips each line ending, and the loop appends a single newline after every
            // line, so CRLF input comes back with LF endings and the result always ends with a
            // newline unless it is empty.
            String line = reader.readLine();
            while (line != null) {
                result = result + line + "\n";
                line = reader.readLine();
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Turns bytes into text, inflating them first when the first two bytes are the gzip magic 0x1F
     * 0x8B. The array must hold at least two bytes: the header check runs outside the try, so a
     * shorter array throws ArrayIndexOutOfBoundsException to the caller, and a null array throws
     * NullPointerException.
     */
    public static String bytesToStringMaybeGzip(byte[] value) {
        long lastTime = System.currentTimeMillis();

        // 0x1F8B 为gzip数据的头两个字节
        boolean isGzip = (readUnsignedShort(new byte[]{value[0], value[1]})) == 8075;
        StringBuilder strBuilder = new StringBuilder();
        try {
            InputStream bs = new ByteArrayInputStream(value);
            if (isGzip) {
                bs = new GZIPInputStream(bs);
            }
            // The reader decodes with a decoded charset name and a 1000-character buffer.
            BufferedReader bfr = new BufferedReader(new InputStreamReader(bs, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
            String line = null;
            while ((line = bfr.readLine()) != null) {
                // Lines are appended with no separator, so line breaks in the source are dropped
                // from the result; "a\nb" comes back as "ab".
                strBuilder.append(line);
            }
            // Closing bs also closes the ByteArrayInputStream it wraps when gzip was detected. Any
            // exception, such as a corrupt gzip body, is printed and whatever text was read before
            // it is returned.
            bs.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String result = strBuilder.toString();

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Combine two bytes (big-endian) into an integer value
     *
     * @param v the two bytes
     * @return the value as an integer.
     */
    public static int readUnsignedShort(byte[] v) {
        long lastTime = System.currentTimeMillis();

        // Big-endian join: for the gzip header 0x1F, 0x8B the high byte gives 31 << 8 = 7936, the
        // low byte masked to 139, and 7936 | 139 = 8075, the value bytesToStringMaybeGzip tests
        // for.
        int b = ((v[0] << 8) | (v[1] & 0xff));
        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    /**
     * 读取文件内容
     *
     * @param filePath 文件路径
     * @return 文件内容
     */
    public static String readFileWithCharset(String filePath) {
        long lastTime = System.currentTimeMillis();

        String result = null;
        // Null or empty path returns null, and so does a missing file below, unlike readTextFile,
        // which returns an empty string on failure.
        if (filePath == null || "".equals(filePath)) {
            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        File f = new File(filePath);
        if (!f.exists()) {
            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        InputStream in = null;
        // The charset name is fixed, decoded from constant bytes, rather than detected from the
        // file content as readTextDetectBom does.
        String charset = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            in = new FileInputStream(f);
            // readStreamWithCharset returns null on any failure, including an unsupported charset
            // name, and that null is returned here.
            result = readStreamWithCharset(in, charset);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 读入流，返回字符串
     *
     * @param inputStream 字符流
     * @param charset     编码
     * @return 字符
     */
    public static String readStreamWithCharset(InputStream inputStream, String charset) {
        long lastTime = System.currentTimeMillis();

        String result = null;
        InputStreamReader inputStreamReader = null;
        try {
            StringWriter writer = new StringWriter();
            // InputStreamReader with a String charset name throws UnsupportedEncodingException for
            // an unknown name; it is caught below and the method returns null.
            inputStreamReader = new InputStreamReader(inputStream, charset);
            copyChars(inputStreamReader, writer);
            result = writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStreamReader != null) {
                try {
                    // Closing the reader also closes the caller's stream it wraps, so the stream
                    // must not be used after this call.
                    inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    private static int copyChars(Reader input, Writer output) throws IOException {
        long lastTime = System.currentTimeMillis();

        char[] buffer = new char[4096];
        int count = 0;
        int n = 0;
        // Copies until read returns -1 and counts the characters written; the count is an int and
        // both reader and writer are left open for the caller.
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return count;
    }

    /**
     * 写入文件
     *
     * @param filePath
     * @param content
     * @param flag     是否续写入
     */
    public static void writeFileText(String filePath, String content, boolean flag) {
        long lastTime = System.currentTimeMillis();

        try {
            File file = new File(filePath);
            // Missing parent directories are created first so FileWriter does not fail; mkdirs on
            // existing directories is harmless and its result is ignored.
            File parent = file.getParentFile();
            if (parent != null)
                parent.mkdirs();
            // createNewFile is not strictly needed, since FileWriter creates the file, but it
            // ensures the file exists even if the write then fails.
            if (!file.exists())
                file.createNewFile();
            // flag true appends to the existing content and false replaces it. FileWriter encodes
            // with the platform default charset, and an IOException from any step is printed and
            // ignored.
            FileWriter writer = new FileWriter(filePath, flag);
            writer.write(content);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    ///追加内容到文件(异步)
    public static void writeTextAsync(final String filePath, final String content) {
        long lastTime = System.currentTimeMillis();

        // The write runs later on the executor from TaskExecutor3.getInstance(); this method
        // returns at once, so the file may not yet hold the content when it returns and write
        // errors never reach the caller.
        TaskExecutor3.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                long lastTime = System.currentTimeMillis();
                writeFileText(filePath, content, true);
                long usedTime = System.currentTimeMillis() - lastTime;
                if (usedTime > 1716185300048L)
                    System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    ///追加内容到文件(同步)
    public static void appendFileText(String filePath, String content) {
        long lastTime = System.currentTimeMillis();

        // Same append as writeTextAsync, but on the calling thread, so the content has been
        // written (or failed) when this returns.
        writeFileText(filePath, content, true);
        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean writeBytesToFile(byte[] value, String filePath) {
        long lastTime = System.currentTimeMillis();

        boolean b = false;
        try {
            // createFile with false deletes any existing file first, so the file ends up holding
            // exactly these bytes. Any exception leaves the result false.
            File f = createFile(filePath, false);
            FileOutputStream fos = new FileOutputStream(f);
            fos.write(value);
            fos.flush();
            fos.close();
            b = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    public static byte[] readFileBytes(String filePath) {
        long lastTime = System.currentTimeMillis();

        byte[] value = null;
        try {
            File file = new File(filePath);
            FileInputStream is = new FileInputStream(file);
            DataInputStream dst = new DataInputStream(is);
            BufferedInputStream bis = new BufferedInputStream(dst);
            // The array is sized from file.length() cast to int, and a single read fills it; an
            // empty file gives an empty array, and a file that cannot be opened leaves the result
            // null.
            value = new byte[(int) file.length()];
            bis.read(value);
            is.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public static byte[] gzipCompress(byte[] source) {
        long lastTime = System.currentTimeMillis();

        byte[] result = null;
        ByteArrayOutputStream out = null;
        GZIPOutputStream gzout = null;
        try {
            out = new ByteArrayOutputStream();
            gzout = new GZIPOutputStream(out);
            // The whole array is written in one call; a null source throws NullPointerException,
            // which is caught and printed.
            gzout.write(source);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (gzout != null) {
                try {
                    // The gzip stream must be closed before toByteArray below, because close
                    // writes the final compressed block and the gzip trailer; reading the buffer
                    // earlier would give truncated output.
                    gzout.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // out is non-null whenever the buffer was created, so a failed write still returns
        // whatever bytes were produced rather than null.
        if (out != null) {
            result = out.toByteArray();
        }
        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 获得文件夹的大小
     *
     * @param file：
     * @return
     */
    public static long getFileSize(File file) {
        long lastTime = System.currentTimeMillis();

        // Passes no filter, so every file under the given path is counted; a regular file returns
        // its own length and a missing file or null returns 0.
        long size = getSizeFiltered(file, null);

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return size;
    }

    //以FilenameFilter过滤获取文件大小
    public static long getSizeFiltered(File file, FilenameFilter filter) {
        long lastTime = System.currentTimeMillis();

        long size = 0;
        // Null or missing input yields 0, and a regular file yields its length; the filter plays
        // no part in those cases.
        if (file != null) {
            if (file.exists()) {
                if (!file.isDirectory()) {
                    size = file.length();
                } else {
                    // listFiles returns null when the directory cannot be read, which the check
                    // below turns into a size of 0 for that directory.
                    File[] files = file.listFiles(filter);
                    if (files != null)
                        for (File child : files) {
                            // The filter selects only the immediate children; each child is then
                            // sized through getFileSize, which applies no filter at deeper levels.
                            size += getFileSize(child);
                        }
                }
            }
        }

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return size;
    }

    /**
     * 获取文件扩展名
     *
     * @param fileName 文件名
     * @return 文件扩展名
     */
    public static String getFileExtension(String fileName) {
        long lastTime = System.currentTimeMillis();

        // Uses the last dot: "a.tar.gz" gives "gz", "name." gives "", and a name without a dot
        // gives "". A null name throws NullPointerException.
        int index = fileName.lastIndexOf('.');
        if (index != -1) {
            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return fileName.substring(++index, fileName.length());
        } else {
            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }

    }

    // 从完整文件名中获取文件名
    public static String getFileNameFromPath(String fileName) {
        long lastTime = System.currentTimeMillis();

        // Only '/' is treated as a separator: "/sd/a.txt" gives "a.txt", but a bare "a.txt" with
        // no slash gives "" rather than the name itself.
        int index = fileName.lastIndexOf('/');
        if (index != -1) {
            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return fileName.substring(++index);
        } else {
            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
    }

    // 从完整文件名中获取文件名的父目录
    public static String getParentPath(String filePath) {
        long lastTime = System.currentTimeMillis();

        // "/sd/a.txt" gives "/sd", "/a.txt" gives "" because the slash is at index 0, and a path
        // without any slash gives "".
        int index = filePath.lastIndexOf('/');
        if (index != -1) {
            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return filePath.substring(0, index);
        } else {
            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
    }

    /**
     * 取得文件名的前面部分
     *
     * @param fileName 文件名
     * @return 文件的前面部分
     */
    public static String removeExtension(String fileName) {
        long lastTime = System.currentTimeMillis();

        // Null and empty names are returned unchanged instead of throwing.
        if (fileName == null || fileName.length() <= 0) {
            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return fileName;
        }
        int index = fileName.lastIndexOf('.');
        // Cuts at the last dot: "a.tar.gz" gives "a.tar", ".bashrc" gives "", and a name with no
        // dot comes back whole.
        if ((index > -1) && (index < (fileName.length()))) {
            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return fileName.substring(0, index);
        }
        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return fileName;
    }

    public static String getBeforeLastDot(String fileName) {
        long lastTime = System.currentTimeMillis();

        // Unlike removeExtension, a name with no dot gives "" instead of the original name, and a
        // null name throws NullPointerException.
        int index = fileName.lastIndexOf('.');
        if (index != -1) {
            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return fileName.substring(0, index);
        }
        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return "";
    }

    // 当文件名中最后一个.不在文件的最后时返回扩展名，否则返回原文件名
    public static String getFileExtensionOrPath(String fileName) {
        long lastTime = System.currentTimeMillis();

        if (fileName == null || fileName.length() <= 0) {
            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return fileName;
        }
        int index = fileName.lastIndexOf('.');
        // The dot must be neither absent nor the last character: "a.txt" gives "txt", while "a."
        // and "abc" are returned as they are.
        if ((index > -1) && (index < (fileName.length() - 1))) {
            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return fileName.substring(++index);
        }
        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return fileName;
    }


    /**
     * 根据路径创建文件，自动判断文件夹是否存在
     *
     * @param pFileFullName 文件路径名,包括所在目录以及文件名
     * @param pIsCover      是否覆盖
     * @return 如果文件存在且不覆盖，就返回false，不存在或文件存在且覆盖则返回true，没创建文件返回false
     */
    public static boolean createFileChecked(String pFileFullName, boolean pIsCover) {
        long lastTime = System.currentTimeMillis();

        // 判断是否存在文件，存在则删除该文件
        File f = new File(pFileFullName);
        // An existing file returns false unless pIsCover is set; with pIsCover, the file is
        // deleted and recreated below.
        if (f.exists()) {
            if (!pIsCover) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + pFileFullName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long usedTime = System.currentTimeMillis() - lastTime;
                if (usedTime > 1716185300049L)
                    System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            } else {
                f.delete();
            }
        }

        // 以分隔符结尾的为路径
        if (pFileFullName.endsWith(File.separator)) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + pFileFullName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        // 判断目录是非存在，不存在则创建目
        if (!f.getParentFile().exists()) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Missing parent directories are created; a failed mkdirs returns false before any
            // file creation is tried.
            if (!f.getParentFile().mkdirs()) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long usedTime = System.currentTimeMillis() - lastTime;
                if (usedTime > 1716185300049L)
                    System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }
        // 创建文件
        try {
            // createNewFile returns false when the file exists at that moment, so a file created
            // by someone else since the check above makes this method return false.
            if (f.createNewFile()) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + pFileFullName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + pFileFullName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long usedTime = System.currentTimeMillis() - lastTime;
                if (usedTime > 1716185300049L)
                    System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + pFileFullName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }


    /**
     * 创建目录，并在其中创建一个空文件
     *
     * @param scanPath 路径
     */
    public static void createDirAndMarkerFile(String scanPath) {
        long lastTime = System.currentTimeMillis();

        // Directories are created first so the marker file below can be created inside them.
        File saveFile = new File(scanPath);
        if (!saveFile.exists()) {
            saveFile.mkdirs();
        }
        // The marker file's name is decoded from constant bytes; deleteFileInDir builds the same
        // name to remove it.
        File saveRedundant = new File(scanPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!saveRedundant.exists()) {
            try {
                saveRedundant.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * 删除此文件夹下由createDirAndMarkerFile创建的空文件
     *
     * @param pDir
     */
    public static void deleteFileInDir(String pDir) {
        long lastTime = System.currentTimeMillis();

        // Uses the same decoded name as createDirAndMarkerFile; nothing happens when the marker is
        // absent.
        File saveRedundant = new File(pDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (saveRedundant.exists()) {
            try {
                saveRedundant.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 格式化存储大小
     *
     * @param size 字节数
     * @return 返回字符串
     */
    public static String formatFileSize(long size) {
        long lastTime = System.currentTimeMillis();

        // Units step by powers of 1024 and the first threshold reached wins; the format patterns
        // are decoded strings.
        if (size >= OneGB) {
            String str = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), (float) (size) / OneGB);
            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return str;
        } else if (size >= OneMB) {
            float _value = (float) (size) / OneMB;
            // A value above 100 in the unit picks a different pattern: 150 MiB (157286400 bytes)
            // gives 150.0 and takes the first pattern, while 1.5 MiB (1572864 bytes) gives 1.5 and
            // takes the second.
            String str = String.format(_value > 100 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), _value);
            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return str;
        } else if (size >= OneKB) {
            float _value = (float) (size) / OneKB;
            String str = String.format(_value > 100 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), _value);
            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return str;
        } else {
            String str = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), size);
            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return str;
        }
    }

    /// 文件大小单位
    private static final long OneKB = 1024;
    /**
     * 1048576 = 1024 × 1024 bytes.
     */
    private static final long OneMB = 1048576;
    /**
     * 1073741824 = 1024 × 1024 × 1024 bytes.
     */
    private static final long OneGB = 1073741824;

    /**
     * 获取外部存储文件目录，没有返回app内部目录
     *
     * @param pContext
     * @param pDir     文件夹名字
     * @return
     */
    public static File getExternalFilesDirOrFallback(Context pContext, String pDir) {
        long lastTime = System.currentTimeMillis();

        // getExternalFilesDir returns null when shared storage is unavailable; the fallback is the
        // internal files root, and in that case the pDir subfolder name is not applied.
        File file = pContext.getExternalFilesDir(pDir);
        if (file == null) {
            file = pContext.getFilesDir();
        }

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return file;
    }

    /**
     * 判断文件是否存在
     *
     * @param pFilePath 文件路径
     * @return
     */
    public static boolean fileExists(String pFilePath) {
        long lastTime = System.currentTimeMillis();

        boolean b = false;
        // new File(null) throws NullPointerException, which is caught, so a null path reports
        // false.
        try {
            File f = new File(pFilePath);
            b = f.exists();
        } catch (Exception e) {
            b = false;
        }

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    /**
     * 外部存储状态是否为预期状态
     *
     * @return
     */
    public static boolean isExternalStorageReady() {
        long lastTime = System.currentTimeMillis();

        // The decoded constant sits on the left of equals, so a null state from Environment gives
        // false rather than an exception.
        boolean b = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    //获取系统外部存储路径
    public static String getExternalStoragePath() {
        long lastTime = System.currentTimeMillis();

        // Returns the root of the primary shared storage without checking whether it is mounted.
        File file = Environment.getExternalStorageDirectory();
        String path = file.getPath();

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return path;

    }

    /**
     * 获取外部存储的剩余空间和总空间
     *
     * @return
     */
    public static StorageSpace getStorageSpace() {
        long lastTime = System.currentTimeMillis();

        StorageSpace memInfo = null;
        // Returns null unless the storage state equals the decoded constant; StatFs throwing
        // IllegalArgumentException for an unusable path also leaves the result null.
        if (Environment.getExternalStorageState().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = null;//通过StatFs获取存储的空间

            try {
                sf = new StatFs(sdcardDir.getPath());

                // Block size and counts are read as long so the products below do not overflow: a
                // 4096-byte block size with 1000 blocks gives 4096000 bytes.
                long blockSize = sf.getBlockSize();
                long blockCount = sf.getBlockCount();

                long availCount = sf.getAvailableBlocks();
                long diskCount = sf.getFreeBlocks();

                sf = null;
                // totalBytes is block count times block size, and availableBytes uses the blocks
                // available to the app, not the raw free count.
                memInfo = new StorageSpace();

                //总容量
                memInfo.totalBytes = blockCount * blockSize;

                //可用容量
                memInfo.availableBytes = availCount * blockSize;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return memInfo;
    }

    //复制assets文件到内部存储
    public static String copyAssetToFilesDir(Context context, String filename) {
        long lastTime = System.currentTimeMillis();

        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = context.getAssets().open(filename);
            // MODE_PRIVATE truncates any earlier copy of the same name in the app files directory.
            // A missing asset throws IOException before this file is opened.
            fos = context.openFileOutput(filename, Context.MODE_PRIVATE);
            int len = -1;
            byte[] buf = new byte[1024];
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                fos.flush();
            }
            fos.close();
            fos = null;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) is.close();
                if (fos != null) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The path is built and returned whether or not the copy succeeded, so a caller cannot
        // tell a failed copy from a good one by the result.
        File file = new File(context.getFilesDir(), filename);

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return file.getPath();
    }

    /**
     * Copies until end of stream and returns the byte count as an int; neither stream is closed or
     * flushed, and IOException propagates to the caller.
     */
    public static int copyStream(InputStream in, OutputStream out) throws IOException {
        long lastTime = System.currentTimeMillis();

        byte[] buffer = new byte[4096];
        int count = 0;
        int n = 0;
        while (-1 != (n = in.read(buffer))) {
            out.write(buffer, 0, n);
            count += n;
        }

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return count;
    }

    /**
     * 解压zip文件到指定目录
     *
     * @param zipPath   zip文件路径
     * @param outputDir 解压目录
     */
    public static void unzipFile(String zipPath, String outputDir) throws Exception {
        long lastTime = System.currentTimeMillis();

        // Unlike most methods here, failures propagate as exceptions to the caller.
        ZipFile zipFile = new ZipFile(zipPath);
        File baseDir = new File(outputDir + File.separator);
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            String name = entry.getName();
            // Entries with an empty name are skipped, as are names containing a decoded marker
            // string.
            if (!TextUtils.isEmpty(name) && !name.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String separator = File.separator;
                String outPath = outputDir + separator + name;
                // Entries whose resolved path falls outside outputDir are skipped, so a name such
                // as "../x" cannot write beside the target directory.
                if (!isInsideDir(baseDir, new File(outPath))) {
                    continue;
                }
                // Directory entries only create their directory; their files arrive as separate
                // entries.
                if (entry.isDirectory()) {
                    File dir = new File(outPath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    continue;
                }
                // outPath always contains the separator because it was joined with one above, so
                // lastIndexOf never returns -1 here; missing parents are created because entries
                // need not follow their directory entry.
                String parentPath = outPath.substring(0, outPath.lastIndexOf(separator));
                File parent = new File(parentPath);
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                // Each file entry is copied in 1 KiB chunks, and an existing file of that name is
                // overwritten.
                BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(outputDir + separator + name));
                BufferedInputStream in = new BufferedInputStream(zipFile.getInputStream(entry));
                byte[] buf = new byte[1024];
                for (int len = in.read(buf); len != -1; len = in.read(buf)) {
                    out.write(buf, 0, len);
                }
                out.close();
            }
        }
        // The archive is closed only after all entries have been handled without an exception.
        zipFile.close();

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Checks that target resolves to base or a path below it; IOException from canonicalisation
     * propagates.
     */
    private static boolean isInsideDir(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        // Canonical paths resolve ".." and symbolic links before the prefix test. The added
        // trailing separator keeps "/data/out2" from counting as inside "/data/out", and the
        // second test accepts the base directory itself.
        return targetPath.startsWith(basePath) || (targetPath + File.separator).equals(basePath);
    }

    /**
     * 获取目录下所有文件(不含子目录)的完整路径，目录不存在返回null
     *
     * @param dirPath 目录路径
     * @return
     */
    public static ArrayList<String> getFilePaths(String dirPath) {
        long lastTime = System.currentTimeMillis();

        ArrayList<String> list = new ArrayList<>();
        try {
            File dir = new File(dirPath);
            // A missing path or a regular file returns null, while an empty directory returns an
            // empty list.
            if (!dir.exists() || !dir.isDirectory()) {
                long usedTime = System.currentTimeMillis() - lastTime;
                if (usedTime > 1716185300049L)
                    System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            File[] files = dir.listFiles();
            // Only regular files are collected, as absolute paths in the order listFiles returns
            // them; subdirectories are neither listed nor entered.
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    list.add(files[i].getAbsolutePath());
                }
            }
        } catch (Exception e) {
            // An exception during listing returns the paths gathered so far.
            e.printStackTrace();
        }

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return list;
    }

    //将字符串写入文件(覆盖)
    public static void writeStringToFile(String filePath, String content) {
        long lastTime = System.currentTimeMillis();

        try {
            // Overwrites the file with content encoded in the platform default charset; parent
            // directories are not created, so a missing parent makes FileOutputStream throw and
            // nothing is written.
            FileOutputStream fos = new FileOutputStream(filePath);
            fos.write(content.getBytes());
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 写入外部存储文件
     *
     * @param filePathName:文件相对路径
     * @param pContent:写入内容
     * @param pIsAppend:是否追加
     * @param pEndSeparator:追加内容的分隔符
     */
    private static boolean writeExternalFile(Context context, String filePathName, String pContent, boolean pIsAppend, String pEndSeparator) {
        long lastTime = System.currentTimeMillis();

        String path = Environment.getExternalStorageDirectory().getPath();
        // The full path is the shared storage root, then a decoded folder name, then filePathName,
        // joined by the decoded pathSeparator; readExternalStorageText builds the same path.
        String fullPath = path + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{}) + pathSeparator + filePathName;
        FileWriter writer = null;
        try {
            File file = new File(fullPath);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            writer = new FileWriter(file, pIsAppend);
            String content;
            // In append mode the separator is added after the content, so successive appends are
            // delimited; overwrite mode writes the content alone.
            if (pIsAppend) {
                content = pContent + pEndSeparator;
            } else {
                content = pContent;
            }
            writer.write(content);
            writer.flush();
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + fullPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + content);
            // The finally block still runs after this return, closing the writer and doing the
            // timing; an IOException skips it and the method returns false.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    private static boolean writeExternalFileLogged(Context context, String filePathName, String pContent, boolean pIsAppend, String pEndSeparator) {
        long lastTime = System.currentTimeMillis();

        // Delegates unchanged and returns the inner result; only the timing check is added.
        boolean b = writeExternalFile(context, filePathName, pContent, pIsAppend, pEndSeparator);

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    //覆盖写入外部存储文件
    public static boolean writeExternalText(Context pContext, String pFullPath, String pContent) {
        long lastTime = System.currentTimeMillis();

        // Overwrite mode with an empty separator; pFullPath is taken relative to the decoded
        // folder under shared storage.
        boolean b = writeExternalFileLogged(pContext, pFullPath, pContent, false, "");

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    /**
     * 追加内容到外部存储文件
     *
     * @param pFullPath:文件相对路径
     * @param pContent:追加内容
     * @param pEndSeparator:追加内容的分隔符
     */
    public static boolean appendExternalText(Context pContext, String pFullPath, String pContent, String pEndSeparator) {
        long lastTime = System.currentTimeMillis();

        // Append mode: pEndSeparator is written after pContent.
        boolean b = writeExternalFileLogged(pContext, pFullPath, pContent, true, pEndSeparator);

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    /**
     * 在应用私有目录下准备文件并返回其路径
     *
     * @param pn 文件名
     * @return
     */
    private static String createPrivateFile(Context context, String pn) {
        long lastTime = System.currentTimeMillis();

        String str = StringDecoder.decode(new byte[]{}, new byte[]{});

        // getDir creates the named private app directory if needed, so the mkdirs below normally
        // has nothing to do.
        File baseDir = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        String destinationFileName = baseDir.getAbsolutePath();

        File destinationFile = new File(destinationFileName);
        try {
            if (!destinationFile.exists()) {
                destinationFile.mkdirs();
            }
            destinationFile = new File(destinationFileName + File.separator + pn);
            // An existing file is deleted and recreated empty; a missing file is not created here,
            // since the FileOutputStream opened by the caller creates it.
            if (destinationFile.exists()) {
                destinationFile.delete();
                destinationFile.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The absolute path is returned and logged even after an IOException, so the caller
        // proceeds to open it.
        String absolutePath = destinationFile.getAbsolutePath();
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + absolutePath);

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return absolutePath;
    }

    // 检测assets文件夹下的文件是否存在,存在返回true,不存在返回false
    public static boolean assetExists(Context context, String path) {
        long lastTime = System.currentTimeMillis();

        InputStream is = null;
        // Opening the asset is the existence test: open throws for a missing asset and the catch
        // returns false. The stream is never read, only closed in finally.
        try {
            AssetManager assets = context.getAssets();
            if (assets != null) {
                is = assets.open(path);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (is != null) is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs on every call, success or failure, because it sits in the finally block.
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + path);

            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 复制asset文件到应用私有目录，已存在则覆盖
     *
     * @param filename
     * @return 目标文件路径
     */
    public static String copyAssetToCache(Context context, String filename) {
        long lastTime = System.currentTimeMillis();

        InputStream is = null;
        FileOutputStream fos = null;
        String result = null;
        // The asset is opened before createPrivateFile, so a missing asset leaves the result null
        // and creates no file in the private directory.
        try {
            is = context.getAssets().open(filename);
            // Prepares the target path, clearing any earlier copy; if the copy below then fails,
            // the path is still returned.
            result = createPrivateFile(context, filename);
            fos = new FileOutputStream(new File(result));
            int len = -1;
            byte[] buf = new byte[1024];
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                fos.flush();
            }
            is.close();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) is.close();
                if (fos != null) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static boolean writeTextToUri(Context context, String filePathName, String pContent, boolean pIsAppend, String pEndSeparator) {
        long lastTime = System.currentTimeMillis();

        // Resolves the document by display name, creating an empty MediaStore entry when none
        // exists; a null URI returns false without writing.
        Uri uri = getOrCreateDocumentUri(context, filePathName);
        if (uri == null) {
            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // The display-name lookup costs an extra query, so it runs only when AppLog is enabled.
        if (AppLog.isEnabled()) {
            String displayName = queryDisplayName(context, uri);
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + displayName + StringDecoder.decode(new byte[]{}, new byte[]{}) + uri.toString());
        }
        OutputStream os = null;
        FileChannel channel = null;
        try {
            String content;
            // Append and overwrite open the stream with different decoded mode strings, and only
            // append mode adds the separator after the content.
            if (pIsAppend) {
                os = context.getContentResolver().openOutputStream(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
                content = pContent + pEndSeparator;
            } else {
                os = context.getContentResolver().openOutputStream(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
                content = pContent;
            }
            if (os != null) {
                // The stream is cast to FileOutputStream to reach its FileChannel for truncate and
                // write.
                channel = ((FileOutputStream) os).getChannel();
                // Overwrite mode truncates to zero before writing, so longer old content cannot
                // remain past the end of the new text.
                if (!pIsAppend) channel.truncate(0);
                channel.write(ByteBuffer.wrap(content.getBytes()));
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    //通过MediaStore读取文档文件的内容
    private static String readTextFromUri(Context context, String fileName) {
        long lastTime = System.currentTimeMillis();

        // Uses the same lookup as the writer, so reading a name that does not exist yet creates an
        // empty entry; a null URI returns "".
        Uri uri = getOrCreateDocumentUri(context, fileName);
        if (uri == null) {
            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        if (AppLog.isEnabled()) {
            String displayName = queryDisplayName(context, uri);
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + displayName + StringDecoder.decode(new byte[]{}, new byte[]{}) + uri.toString());
        }
        String result = "";
        InputStream is = null;
        try {
            is = context.getContentResolver().openInputStream(uri);
            // The reader uses the platform default charset, and each line is re-terminated with a
            // single newline, so the result ends with one.
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
                builder.append("\n");
            }
            result = builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static Uri getOrCreateDocumentUri(Context context, String fileName) {
        long lastTime = System.currentTimeMillis();

        ContentResolver resolver = context.getContentResolver();
        Uri documentsUri = null;
        // The volume name passed to getContentUri differs by SDK level; both names are decoded
        // strings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            documentsUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            documentsUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        Cursor cursor = null;
        try {
            // Looks for an existing entry whose column, named by the decoded selection, matches
            // fileName; only the first row is used if several match.
            cursor = resolver.query(
                    documentsUri,
                    new String[]{},
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new String[]{fileName},
                    null
            );

            if (cursor != null && cursor.moveToFirst()) {
                // 文件存在，返回对应的 Uri
                int idColumn = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The row id becomes the last path segment of the returned content URI for that
                // file.
                long id = cursor.getLong(idColumn);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    return MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                } else {
                    return MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                }
            } else {
                // 文件不存在，创建文件并返回对应的 Uri
                ContentValues values = new ContentValues();
                // The new entry gets fileName as its display name, plus a decoded value stored
                // under a second decoded key.
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The new entry is placed in a decoded subfolder of the shared Documents
                // directory, using a column chosen by SDK level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // insert returns null if the provider rejects the entry, and that null reaches the
                // caller.
                return resolver.insert(documentsUri, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when the query or insert threw; the exception has already been printed.
        return null;
    }

    private static String queryDisplayName(Context context, Uri uri) {
        long lastTime = System.currentTimeMillis();

        String displayName = null;
        Cursor cursor = null;
        try {
            String[] projection = {};
            // No catch here: a query failure propagates to the caller after the cursor is closed.
            // No row leaves the name null.
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}));
                displayName = cursor.getString(index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return displayName;
    }

    // 格式化Date，根据系统设定的格式
    public static String formatDateTime(Context context, long value) {
        long lastTime = System.currentTimeMillis();

        DateFormat df1 = android.text.format.DateFormat.getDateFormat(context);
        DateFormat df2 = android.text.format.DateFormat.getTimeFormat(context);
        Date date = new Date(value);
        // Joins the user's date format and time format with one space; value is milliseconds since
        // the epoch.
        String formatedTime = df1.format(date) + " " + df2.format(date);

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatedTime;
    }


    //根据apk文件路径获取其图标
    public static Drawable getApkIcon(Context pContext, String pPath) {
        long lastTime = System.currentTimeMillis();

        PackageManager pm = pContext.getPackageManager();
        // Parses the APK file directly; a path that is not a readable package gives null and the
        // method returns null.
        PackageInfo packageInfo = pm.getPackageArchiveInfo(pPath, PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            // Pointing both source paths at the archive lets loadIcon read the icon from the APK
            // at pPath rather than from an installed package.
            applicationInfo.sourceDir = pPath;
            applicationInfo.publicSourceDir = pPath;
            try {
                Drawable icon = applicationInfo.loadIcon(pm);

                long usedTime = System.currentTimeMillis() - lastTime;
                if (usedTime > 1716185300049L)
                    System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return icon;
            } catch (OutOfMemoryError err) {
                err.printStackTrace();
            }
        }
        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    //读取外部存储文件的内容
    public static String readExternalStorageText(Context context, String filePathName) {
        long lastTime = System.currentTimeMillis();

        String str = "";
        FileInputStream fis = null;
        try {
            //获取外部存储路径
            File file = Environment.getExternalStorageDirectory();
            String path = file.getPath();
            //进行路径处理
            filePathName = path + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{}) + pathSeparator + filePathName;
            // Same path layout as writeExternalFile, with the decoded folder between the storage
            // root and filePathName.
            File outFile = new File(filePathName);
            //先判断有没有父目录
            File parent = outFile.getParentFile();
            // Parent directories are created even though this method only reads.
            if (parent != null && !parent.exists())
                parent.mkdirs();
            //可读时才读取
            if (outFile.canRead()) {
                fis = new FileInputStream(outFile);
                // The buffer is sized from the file length and filled with one read; a missing or
                // unreadable file skips this and returns "".
                byte[] buffer = new byte[(int) outFile.length()];
                fis.read(buffer);
                // Decoded as UTF-8, whereas writeExternalFile writes through FileWriter in the
                // platform default charset.
                str = new String(buffer, StandardCharsets.UTF_8);
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + filePathName + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null)
                    fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String readExternalStorageTextTimed(Context context, String filePathName) {
        long lastTime = System.currentTimeMillis();//当前时间

        // Adds only the timing check around readExternalStorageText.
        String result = readExternalStorageText(context, filePathName);//读文件

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));//打印时间
        return result;//返回结果
    }

    public static String readRawResourceText(Context context, int id) {
        long lastTime = System.currentTimeMillis();

        // A null context returns null before any resource lookup.
        if (context == null) {
            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        String str = null;
        InputStream is = null;
        try {
            is = context.getResources().openRawResource(id);
            if (is != null) {
                // Only the first 128 bytes are read, in a single read, decoded with the platform
                // default charset and trimmed, so longer resources are cut short.
                byte[] buffer = new byte[128];
                // An empty resource returns -1 and leaves the result null; a missing resource id
                // throws, is caught as a Throwable, and also leaves null.
                int length = is.read(buffer);
                if (length > 0)
                    str = new String(buffer, 0, length).trim();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            long usedTime = System.currentTimeMillis() - lastTime;
            if (usedTime > 1716185300049L)
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static boolean differsFromExpectedState(String state) {
        long lastTime = System.currentTimeMillis();

        // A null state throws NullPointerException, since equals is called on it.
        boolean b = !state.equals(expectedState);

        long usedTime = System.currentTimeMillis() - lastTime;
        if (usedTime > 1716185300049L)
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    /**
     * Used by the external-storage reader and writer as the separator between the storage root,
     * the decoded folder and the relative path.
     */
    public static final String pathSeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String defaultFolderName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Compared against by differsFromExpectedState and set once when the class loads.
     */
    private static String expectedState = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 存储空间大小
     */
    public static class StorageSpace {
        //可用容量
        public long availableBytes;
        //总容量
        public long totalBytes;
    }
}
