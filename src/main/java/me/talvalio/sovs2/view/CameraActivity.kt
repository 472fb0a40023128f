package me.talvalio.sovs2.view

import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import me.talvalio.sovs.base.widget.OnBackPressedListener
import me.talvalio.sovs2.R
import me.talvalio.sovs2.view.camera.CameraFragment
import org.mjstudio.core.debugE

/**
 * The launcher: hosts the camera graph (R.xml.nav_camera, start CameraFragment) in a NavHostFragment.
 * Back presses go to the current fragment first; the volume keys capture on the camera screen.
 */
class CameraActivity : AppCompatActivity() {

    private val TAG = CameraActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)
    }

    /** The fragment the camera graph shows now, or null before the host has one. */
    private val currentFragment: Fragment?
        get() {
            val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
                ?: return null
            return host.childFragmentManager.primaryNavigationFragment
                ?: host.childFragmentManager.fragments.lastOrNull()
        }

    /**
     * CameraFragment answers true only when the app may close (the second press after the exit toast);
     * false means it handled the press itself (closed a sheet, cancelled background mode, showed the
     * toast). Other fragments get the default back.
     */
    override fun onBackPressed() {
        val fragment = currentFragment
        if (fragment is OnBackPressedListener && !fragment.onBackPressed()) {
            debugE(TAG, "back press handled by ${fragment.javaClass.simpleName}")
            return
        }
        super.onBackPressed()
    }

    /** Volume up/down take a photo (CameraFragment.onVolumeKeyDown) while the camera screen is shown. */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            val fragment = currentFragment
            if (fragment is CameraFragment) {
                fragment.onVolumeKeyDown()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
