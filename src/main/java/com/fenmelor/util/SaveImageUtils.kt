/*
 * Downloads an image into a pictures folder and then makes it visible to the device gallery.
 * downLoadImage gets its folder from getSavePath and asks DownloadUtil2 to write a timestamp-named
 * JPEG there. On success it passes the full file path to refreshAlbum. Below Android Q the file
 * sits in a public pictures subfolder and only needs scanning. From Q on it sits in the app's own
 * external files folder, so refreshAlbum copies its bytes into a new MediaStore entry instead.
 */
package com.fenmelor.util

import android.content.ContentResolver
import android.content.ContentValues
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.fenmelor.room.R
import com.fenmelor.room.utils.DownloadUtil2
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.FileUtils
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ToastUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream

object SaveImageUtils {

    const val TAG = "SaveImageUtils"

    /**
     * 下载图片（保存相册）
     */
    @JvmStatic
    fun downLoadImage(downUrl: String) {
        val path = getSavePath()
        // An empty path means the app's external files folder is unavailable, so nothing is
        // downloaded and no message is shown.
        if (path.isEmpty()) {
            return
        }
        val imgFile = File(path)
        // mkdir creates only the last folder level; its parent must already exist.
        if (!imgFile.exists()) imgFile.mkdir()
        // Millisecond timestamps keep names apart unless two downloads start within the same
        // millisecond.
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        LogUtils.d(TAG, "path---> $path   fileName---> $fileName")
        LogUtils.d(TAG, "downUrl---> $downUrl")
        DownloadUtil2.get().download(downUrl, path, fileName, object : DownloadUtil2.OnDownloadListener {
            override fun onDownloading(progress: Int) {
            }

            override fun onDownloadSuccess(file: File) {
                ToastUtils.showShort(ResourceHelper.getString(R.string.download_success))
                // The path is rebuilt from path and fileName rather than taken from the file
                // argument.
                refreshAlbum(path + File.separator + fileName)
            }

            override fun onDownloadFailed(e: Exception) {
                ToastUtils.showShort(ResourceHelper.getString(R.string.fail))
            }

        })
    }

    /**
     * 获取存储路径
     */
    @JvmStatic
    fun getSavePath(): String {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Dido")
                .path
        } else {
            // Falls back to an empty string, never null, when getExternalFilesDir has no folder.
            AppUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path ?: ""
        }
    }

    /**
     * 刷新相册
     */
    @JvmStatic
    fun refreshAlbum(path: String) {
        val file = File(path)
        if (!file.exists()) return
        val fileName: String = FileUtils.getFileName(path)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName) //文件名
            values.put(MediaStore.Images.Media.DESCRIPTION, "This is an image") //描述
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // The copy is filed under DCIM rather than the Pictures folder it was downloaded to,
            // and the downloaded file itself stays in place.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
            val external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val resolver: ContentResolver = AppUtils.getContext().contentResolver
            val insertUri = resolver.insert(external, values)
            var inputStream: FileInputStream? = null
            var os: OutputStream? = null
            try {
                os = insertUri?.let { resolver.openOutputStream(it) }
                // If insert or openOutputStream gives null, nothing is copied and no error is
                // shown.
                if (os != null) {
                    inputStream = FileInputStream(file)
                    android.os.FileUtils.copy(inputStream, os)
                }
            } catch (e: IOException) {
                LogUtils.d(TAG, "创建失败：" + e.message)
                // Removes the half-written MediaStore entry so the gallery does not list a broken
                // image.
                insertUri?.let { resolver.delete(it, null, null) }
                ToastUtils.showShort(R.string.fail)
            } catch (ex: IllegalStateException) {
                LogUtils.d(TAG, "创建失败：" + ex.message)
                ToastUtils.showShort(R.string.fail)
            } finally {
                // Both streams are closed here whether or not the copy succeeded.
                os?.close()
                inputStream?.close()
            }
        } else {
            // Below Q the file is already in public storage, so the media scanner only needs to
            // index it in place.
            MediaScannerConnection.scanFile(AppUtils.getContext(), arrayOf(file.absolutePath),
                arrayOf("image/jpeg"), null)

        }
    }

}
