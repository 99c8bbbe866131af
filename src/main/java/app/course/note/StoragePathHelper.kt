/*
 * Builds a per-user storage path. It uses the app's external files directory for the user id when
 * there is one, else the internal cache directory plus a separator and the user id, else an empty
 * string.
 */
package app.course.note

import app.bdp.UserPrefs
import app.core.BaseApplication
import java.io.File

class StoragePathHelper {
  
  companion object {
    
    /**
     * 获取可用存储目录
     * */
    @JvmStatic
    fun getStoragePath():String{
      return resolveStoragePath()
    }
    private fun resolveStoragePath(): String {
      val result = StringBuilder()
      // getExternalFilesDir returns a subdirectory named by its argument, so the user id is
      // already in this path. It is null when shared storage is unavailable.
      val cacheDirExternal = BaseApplication.requireInstance().getExternalFilesDir(
        UserPrefs.getUserId()
      )
      if(cacheDirExternal == null){
        val cacheDirInternal =
          BaseApplication.requireInstance().cacheDir
        // If the cache directory is also null, nothing is appended and an empty string is
        // returned.
        if(cacheDirInternal != null){
          result.append(cacheDirInternal.path)
          result.append(File.separator)
          result.append(UserPrefs.getUserId())
        }
      }else{
        result.append(cacheDirExternal.path)
      }
      return result.toString()
    }
  }
}
