/*
 * Launches the camera screen and follows two of its buttons. The more button opens a container,
 * and its setting button closes the container and starts SettingActivity. There, the six switches
 * start off, and tapping the watermark row toggles the stored flag. The album button fires an
 * implicit view intent at the media store images.
 */
package me.talvalio.sovs2.view

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import me.talvalio.sovs.base.application.sp
import me.talvalio.sovs2.R
import me.talvalio.sovs2.view.camera.CameraFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The camera's settings button opens the settings screen; the album button opens the gallery. */
@RunWith(RobolectricTestRunner::class)
class SettingAndAlbumTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The camera fragment lives in the child fragment manager of the activity's first fragment.
     */
    private fun startCamera(): Pair<CameraActivity, CameraFragment> {
        val activity = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        idle()
        return activity to activity.supportFragmentManager.fragments.first()
            .childFragmentManager.fragments.first() as CameraFragment
    }

    @Test
    fun settingsButtonOpensTheSwitchesTheCameraReads() {
        val (activity, camera) = startCamera()
        camera.mBinding.cameraTop.buttonMore.performClick()
        idle()
        assertTrue(camera.mViewModel.isMoreContainerOpen.value!!)
        // Choosing settings also closes the more container.
        camera.mBinding.cameraMore.buttonSetting.performClick()
        idle()
        assertFalse(camera.mViewModel.isMoreContainerOpen.value!!)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, intent.component?.className)

        val setting = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        idle()
        assertEquals(setting.getString(R.string.setting_title), setting.supportActionBar?.title)
        // The preference fragment is looked up in setting_container.
        val fragment = setting.supportFragmentManager.findFragmentById(R.id.setting_container) as PreferenceFragmentCompat
        val keys = listOf("SETTING_AUTOFLOATING", "SETTING_MAINTAIN_PREVIOUS", "SETTING_MUTE",
            "SETTING_WATERMARK", "SETTING_ORIGINAL_RESOLUTION", "SETTING_ANGLE_STANDARD")
        // All six switches start unchecked, and the stored watermark flag starts false.
        keys.forEach { assertFalse(it, fragment.findPreference<SwitchPreferenceCompat>(it)!!.isChecked) }
        assertFalse(sp.getBoolean("SETTING_WATERMARK"))

        // tap the watermark row of the list on screen, twice
        val list = fragment.listView
        // Preference rows exist only after the list has been measured and laid out.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val title = setting.getString(R.string.setting_watermark_title)
        // The row is found by its title text. first() throws if no bound row carries that title.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(android.R.id.title)?.text == title }
        // Each click flips the switch and the stored value: false, then true, then false again.
        row.performClick()
        idle()
        assertTrue(sp.getBoolean("SETTING_WATERMARK"))
        row.performClick()
        idle()
        assertFalse(sp.getBoolean("SETTING_WATERMARK"))
    }

    @Test
    fun albumButtonOpensTheGallery() {
        val (activity, camera) = startCamera()
        camera.mBinding.cameraTop.buttonAlbum.performClick()
        idle()
        val intent = shadowOf(activity).nextStartedActivity
        // No component is set, so the system chooses the gallery to handle the view of external
        // images.
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("content://media/external/images/media"), intent.data)
        assertEquals(null, intent.component)
    }
}
