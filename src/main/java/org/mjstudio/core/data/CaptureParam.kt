package org.mjstudio.core.data

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import org.mjstudio.core.common.Once

/**
 * Everything one capture needs. picture, result and savedPath start empty and are filled in by the capture
 * service: the picture taken, the processed picture, and the file it was saved to.
 */
class CaptureParam(
    var picture: Bitmap?,
    var result: Bitmap?,
    var savedPath: String?,
    val context: Context,
    val orientation: ScreenOrientation,
    val rotation: CameraRotation,
    val ratio: CameraRatio,
    val isMute: Boolean,
    val isWatermark: Boolean,
    val watermarkResId: Int,
    val timerState: TimerState,
    val onEnd: () -> Unit,
    val topHideViewHeight: Int,
    val cameraViewHeight: Int,
    val phase: CameraPhase,
    val timerTextVisibility: MutableLiveData<Boolean>,
    val timerText: MutableLiveData<Int>,
    var timerDisposable: Disposable?,
    val captureProcessStart: MutableLiveData<Once<Boolean>>,
    val requestFilteredPreview: MutableLiveData<Once<Boolean>>
)
