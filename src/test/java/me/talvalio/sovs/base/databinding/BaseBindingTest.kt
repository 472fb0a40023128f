/*
 * Checks the generated binding of camera_more against a proxy view model, and the binding mapper's
 * tag check. The proxy returns one shared MutableLiveData per getter, so the test writes values
 * and sees the bound views change, and it records the names of methods that return nothing, so
 * clicks can be checked in order. A lifecycle owner that is already RESUMED keeps the binding's
 * observers active.
 */
package me.talvalio.sovs.base.databinding

import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import me.talvalio.sovs.base.DataBinderMapperImpl
import me.talvalio.sovs.base.R
import me.talvalio.sovs.base.camera.CameraViewModelContract
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mjstudio.core.data.CameraRatio
import org.mjstudio.core.data.TimerState
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class BaseBindingTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * One MutableLiveData per getter name, made on the first call and reused, so the test and the
     * binding read the same instance.
     */
    private val liveData = mutableMapOf<String, MutableLiveData<Any?>>()
    /**
     * Names of the proxy's void methods, in call order.
     */
    private val calls = mutableListOf<String>()

    /** A view model whose LiveData are plain MutableLiveData and whose handlers are only recorded. */
    private val vm = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CameraViewModelContract::class.java)) { _, method, _ ->
        when {
            LiveData::class.java.isAssignableFrom(method.returnType) -> liveData.getOrPut(method.name) { MutableLiveData() }
            // Primitive returns get defaults because null cannot be unboxed into boolean or long.
            method.returnType == Boolean::class.javaPrimitiveType -> false
            method.returnType == Long::class.javaPrimitiveType -> 0L
            // Void methods count as handler calls and are recorded; any other return type gets
            // null.
            method.returnType == Void.TYPE -> { calls += method.name; null }
            else -> null
        }
    } as CameraViewModelContract

    private val owner = object : LifecycleOwner {
        // RESUMED from the start, so LiveData observers added by the binding receive values at
        // once.
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun moreContainerFollowsTheViewModelAndSendsClicks() {
        // Inflated without a parent; the button views must exist in camera_more.
        val binding = CameraMoreBinding.inflate(LayoutInflater.from(app))
        assertNotNull(binding.buttonFlash)
        assertNotNull(binding.buttonTimer)
        binding.setVm(vm)
        binding.lifecycleOwner = owner
        // Values set before the first executePendingBindings. Flash is still null here, so the
        // button must not be selected.
        vm.currentTimerState.value = TimerState.NONE
        vm.cameraRatio.value = CameraRatio.RATIO43
        binding.executePendingBindings()
        assertFalse(binding.buttonFlash.isSelected)

        vm.isFlashMode.value = true
        vm.currentTimerState.value = TimerState.FIVE
        vm.cameraRatio.value = CameraRatio.RATIO11
        // Idles the looper, then executes pending bindings, so the new values reach the views
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        binding.executePendingBindings()
        assertTrue(binding.buttonFlash.isSelected)
        // TimerState.FIVE shows a timer text containing 5, and RATIO11 shows 1:1.
        assertTrue(binding.buttonTimer.text.contains("5"))
        assertEquals("1:1", binding.buttonRatio.text.toString())

        binding.buttonTimer.performClick()
        binding.buttonFlash.performClick()
        binding.buttonSetting.performClick()
        // Each click calls exactly one handler, in click order.
        assertEquals(listOf("onClickTimerButton", "onClickFlashButton", "onClickSettingButton"), calls)
    }

    @Test
    fun mapperRejectsAViewWhoseTagIsWrong() {
        val mapper = DataBinderMapperImpl()
        // The tag names camera_top while camera_more is requested, so the mapper must reject the
        // view.
        val view = FrameLayout(app).apply { tag = "layout/camera_top_0" }
        val thrown = try {
            mapper.getDataBinder(null, view, R.layout.camera_more)
            null
        } catch (e: IllegalArgumentException) {
            e
        }
        // The message quotes the wrong tag, and the well-formed tag layout/camera_more_0 maps back
        // to the layout id.
        assertEquals("The tag for camera_more is invalid. Received: layout/camera_top_0", thrown?.message)
        assertEquals(R.layout.camera_more, mapper.getLayoutId("layout/camera_more_0"))
    }
}
