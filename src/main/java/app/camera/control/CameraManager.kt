/*
 * Opens one device camera through the legacy android.hardware.Camera API, configures it for video,
 * and shows its preview on a SurfaceHolder. Callers use open first, then startPreview, which
 * throws NoCameraException when no camera is open, and release to free it. Camera, requested size,
 * facing and chosen preview size live in this singleton's fields and are shared by every caller.
 * During open, choosePreviewSize picks a size and sets it on a parameters object:
 * updatePreviewSize only records that size for getPreviewSize, while applyPictureSize writes it to
 * the camera together with a matching picture size.
 */
package app.camera.control

import android.hardware.Camera
import android.util.Log
import android.view.SurfaceHolder
import com.sysadex.videolibrary.base.utils.cameras.NoCameraException
import java.io.IOException

object CameraManager {

    private val TAG = CameraManager::class.java.simpleName

    /**
     * Stays {0, 0} until updatePreviewSize finds a size with both sides positive; getPreviewSize
     * hands out this same array.
     */
    private var previewSize = intArrayOf(0, 0)

    /**
     * 对焦之内的私有方法
     */
    private fun onAutoFocus(success: Boolean, camera: Camera?) {
    }


    private var camera: Camera? = null
    private var previewWidth = 0
    private var previewHeight = 0
    /**
     * open passes this value to setDisplayOrientation; startPreview applies its own orientation
     * argument instead.
     */
    private var displayOrientation =0
    /**
     * Set to -1 when opening a matching camera throws, and open's early return requires it to be
     * non-negative.
     */
    private var cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK

    /**
     * 选定最适合的帧率
     *
     * @param params 相机参数
     * @param fps    想要实现的帧率
     * @return 最适合的帧率
     */
    private fun chooseFpsRange(params: Camera.Parameters, fps: Int): Int {
        // fps comes in thousandths, matching the scale of the supported ranges; a fixed range
        // equal to it wins, e.g. 30000 matches [30000, 30000] and is set on params.
        val list = params.supportedPreviewFpsRange
        if (list != null && !list.isEmpty()) {
            for (item in list) {
                if (item[0] == item[1] && item[0] == fps) {
                    params.setPreviewFpsRange(item[0], item[1])
                    return item[0]
                }
            }
        }

        // With no exact match, params keep their current range and only the returned value is
        // derived from it.
        val currentRange = IntArray(2)
        params.getPreviewFpsRange(currentRange)
        var chosenFps = 0
        if (currentRange[0] == currentRange[1]) {
            chosenFps = currentRange[0]
        } else {
            // A variable range returns half its upper bound, e.g. [15000, 30000] gives 15000.
            chosenFps = currentRange[1] / 2
        }
        return chosenFps
    }

    /**
     * 设置拍照的尺寸
     *
     * @param camera 相机
     * @param width  视频宽
     * @param height 视频高
     */
    private fun applyPictureSize(camera: Camera, width: Int, height: Int) {
        // choosePreviewSize also sets the preview size on params. If applying fails, this retries
        // with a 1920x1080 preview, then with a 1920x1080 picture as well. Each failure is only
        // printed.
        val params = camera.parameters
        val size = choosePreviewSize(params, width, height)
        // A {0, 0} result means choosePreviewSize found nothing usable, so neither size is
        // touched.
        if (size != null && size[0] > 0) {
            params.setPictureSize(size[0], size[1])
            try {
                camera.parameters = params
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    params.setPreviewSize(1920, 1080)
                    camera.parameters = params
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    try {
                        params.setPictureSize(1920, 1080)
                        camera.parameters = params
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }

                }

            }

        }
    }

    /**
     * 设置预览尺寸
     *
     * @param camera 相机
     * @param width  视频宽
     * @param height 视频高
     */
    private fun updatePreviewSize(camera: Camera, width: Int, height: Int) {
        // The preview size choosePreviewSize sets on these params is not written back to the
        // camera here; only previewSize is updated.
        val params = camera.parameters
        val size = choosePreviewSize(params, width, height)
        if (size != null && size[0] > 0 && size[1] > 0) {
            previewSize = size
        }
    }

    /**
     * 选择符合尺寸的预览尺寸
     *
     * @param params  相机预览参数
     * @param height 视频高
     * @param width  视频宽
     * @return 相机预览尺寸
     */
    fun choosePreviewSize(params: Camera.Parameters, width: Int, height: Int): IntArray {
        // An exact width x height match wins, then the preferred video size, then {0, 0}.
        // Whichever size is chosen is also set on params.
        val preferredPreviewSizeForVideo = params.preferredPreviewSizeForVideo
        for (item in params.supportedPreviewSizes) {
            if (item.width == width && item.height == height) {
                params.setPreviewSize(width, height)
                return intArrayOf(width, height)
            }
        }
        // Logged before the fallback, so it also appears when the preferred video size is then
        // used.
        Log.e(TAG, "Unable to set preview size to " + width + "x" + height)
        if (preferredPreviewSizeForVideo != null) {
            params.setPreviewSize(preferredPreviewSizeForVideo.width, preferredPreviewSizeForVideo.height)
            return intArrayOf(preferredPreviewSizeForVideo.width, preferredPreviewSizeForVideo.height)
        }
        return intArrayOf(0, 0)


    }

    fun getPreviewSize(): IntArray {
        return previewSize
    }

    /**
     * 打开相机
     *
     * @param fps    想要的帧率
     * @param height 视频高
     * @param width  视频宽
     * @param front  是否是前置摄像头
     */
    @Throws(NoCameraException::class)
    fun open(fps: Int, width: Int, height: Int, front: Boolean) {

        // While a camera is open, a second call does nothing, even with a different fps, size or
        // facing; release must come first.
        if (camera != null && cameraFacing >= 0) {
            return
        }

        this.previewWidth = width
        this.previewHeight = height
        val info = Camera.CameraInfo()
        val numberOfCameras = Camera.getNumberOfCameras()
        // Only the first camera with the requested facing is tried; the break stops the search
        // even when opening it failed.
        for (i in 0 until numberOfCameras) {
            Camera.getCameraInfo(i, info)
            if (info.facing != if (front) Camera.CameraInfo.CAMERA_FACING_FRONT else Camera.CameraInfo.CAMERA_FACING_BACK) {
                continue
            }
            try {
                camera = Camera.open(i)
                cameraFacing = info.facing
            } catch (e: RuntimeException) {
                e.printStackTrace()
                camera = null
                cameraFacing = -1
            }

            break
        }
        if (camera == null) {
            // Camera.open() with no id opens the first back-facing camera, or returns null when
            // there is none, which the next check turns into NoCameraException.
            camera = Camera.open()
            cameraFacing = if (front) Camera.CameraInfo.CAMERA_FACING_FRONT else Camera.CameraInfo.CAMERA_FACING_BACK
        }

        if (camera == null) {
            throw NoCameraException("没有找到相机设备")
        }

        val camera = this.camera
        if (camera != null) {
            val params = camera.parameters
            // Supported fps ranges are scaled by 1000, so 30 fps becomes 30000.
            chooseFpsRange(params, fps * 1000)
            // Tells the camera that the preview is meant for video recording.
            params.setRecordingHint(true)
            camera.parameters = params
            // Both calls use the size requested in open; the preview size is recorded before
            // applyPictureSize pushes it to the camera.
            updatePreviewSize(camera, this.previewWidth, this.previewHeight)
            applyPictureSize(camera, this.previewWidth, this.previewHeight)
            camera.setDisplayOrientation(displayOrientation)

            //对焦
            if (camera.getParameters().getFocusMode() != Camera.Parameters.FOCUS_MODE_AUTO && camera.getParameters().getFocusMode() != Camera.Parameters.FOCUS_MODE_MACRO) {

                try {
                    val parameters = camera.getParameters()
                    //自动对焦
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO)
                    camera.setParameters(parameters)
                } catch (e: Exception) {
                    return
                }

            }

            // Preview has not started yet at this point, so any exception is swallowed and
            // startPreview requests focus again.
            try {
                //设置对焦回调
                camera.autoFocus { success, camera -> onAutoFocus(success, camera) }
            } catch (e: Exception) {

            }

        }

    }

    /**
     * Only the camera field is cleared, so open can run again; previewSize and cameraFacing keep
     * their old values.
     */
    fun release() {
        val camera = this.camera
        if (camera != null) {
            camera.stopPreview()
            camera!!.release()
            this.camera = null
        }
    }

    /**
     * 开始预览
     *
     * @param surfaceHolder 预览画面的容器
     * @param orientation      相机显示的角度
     */
    @Throws(NoCameraException::class)
    fun startPreview(surfaceHolder: SurfaceHolder?, orientation: Int) {

        val camera = this.camera ?: throw NoCameraException("没有找到相机设备")

        // A null holder does nothing and raises no error.
        if (surfaceHolder != null) {
            try {
                camera.setPreviewDisplay(surfaceHolder)
                camera.setDisplayOrientation(orientation)
                camera.startPreview()
                // Autofocus needs a running preview, so it is started here.
                try {
                    camera.autoFocus { success, c -> onAutoFocus(success, c) }
                } catch (e: RuntimeException) {
                    Log.e(TAG, "autoFocus failed", e)
                }
            } catch (e: IOException) {
                Log.e(TAG, "setPreviewDisplay failed", e)
                throw NoCameraException("无法设置预览画面: " + e.message)
            }

        }
    }
}
