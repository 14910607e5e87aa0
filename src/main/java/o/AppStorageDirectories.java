/*
 * Declares six getters, each returning a File whose location the implementation chooses.
 */
package o;

import java.io.File;

public interface AppStorageDirectories {
  File getFilesDir();
  File getExternalFilesDir();
  File getCacheDir();
  File getBackupFile();
  File getNoBackupFilesDir();
  File getCodeCacheDir();
}
