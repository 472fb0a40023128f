package me.talvalio.sovs2.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import happy.mjstudio.billingcore.Pack
import me.talvalio.sovs2.R
import org.mjstudio.core.debugE

/**
 * Hosts the store graph (R.xml.nav_store): the store list (StoreFragment) and a pack's detail
 * (StoreDetailFragment). Started from the camera graph's storeActivity destination, which passes its
 * optional, nullable "selectPack" argument as an intent extra: with a pack the detail of that pack is
 * shown (over the list, so Back returns to the list), without one the list.
 */
class StoreActivity : AppCompatActivity() {

    private val TAG = StoreActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store)

        // On recreation the NavHostFragment restores its own back stack.
        if (savedInstanceState != null) return

        intent?.setExtrasClassLoader(Pack::class.java.classLoader)
        val pack = intent?.getParcelableExtra<Pack>(ARGUMENT_SELECT_PACK) ?: return
        debugE(TAG, "open the detail of $pack")

        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val bundle = Bundle().apply { putParcelable(ARGUMENT_SELECT_PACK, pack) }
        host.navController.navigate(R.id.action_storeFragment_to_storeDetailFragment, bundle)
    }

    companion object {
        /** The argument key of both graphs (camera: storeActivity, store: storeDetailFragment). */
        const val ARGUMENT_SELECT_PACK = "selectPack"
    }
}
