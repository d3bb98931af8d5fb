package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUriUtils {

  private FileUriUtils() {

  }

  /**
   * Adds the grants only on N and above and uses uri exactly as given. On those versions it should
   * therefore be a content URI, for example from getFileUri, for the grants to mean anything.
   */
  public static void setIntentDataAndType(Intent intent, String type, Uri uri,
      boolean writeAble) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      if (writeAble) {
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      }
    }
    intent.setDataAndType(uri, type);
  }

  public static Uri getFileUri(Context context, File file) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      return getFileProviderUri(context, file);
    } else {
      return Uri.fromFile(file);
    }
  }

  public static void addGrantFlags(Intent intent, boolean writeAble) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      if (writeAble) {
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      }
    }
  }

  public static void setFileDataAndType(Context context, Intent intent, String type, File file,
      boolean writeAble) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      Uri uri = getFileProviderUri(context, file);
      intent.setDataAndType(uri, type);
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      if (writeAble) {
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      }
    } else {
      intent.setDataAndType(Uri.fromFile(file), type);
    }
  }

  /**
   * FileProvider.getUriForFile throws IllegalArgumentException if the file lies outside the paths
   * configured for the provider with that authority.
   */
  public static Uri getFileProviderUri(Context context, File file) {
    return FileProvider
        .getUriForFile(context,
            context.getPackageName() + StringUtils2.parseString(new byte[]{}, new byte[]{}), file);
  }

  /**
   * Failures from mkdirs or createNewFile are printed and swallowed, so the returned File may not
   * exist; callers should check exists(). A path that already exists is returned untouched, even
   * if it is a directory.
   */
  public static File createFileIfAbsent(String parentPath, String filename) {
    final File file = new File(parentPath + File.separator + filename);
    if (!file.exists()) {
      try {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
          parent.mkdirs();
        }
        file.createNewFile();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    return file;
  }

}
