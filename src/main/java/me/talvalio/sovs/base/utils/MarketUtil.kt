package me.talvalio.sovs.base.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import org.mjstudio.core.debugE
import org.mjstudio.core.util.StoreUtil

/**
 * Opens this app's page in a store.
 */
object MarketUtil {
    private val TAG = MarketUtil::class.java.simpleName

    /**
     * Opens the page of this app (context.packageName) in the given store's app; when no app handles
     * that address, opens the store's web page instead.
     */
    fun startMargetIntent(context: Context, store: StoreUtil.Store) {
        val packageName = context.packageName
        val (appUri, webUri) = when (store) {
            StoreUtil.Store.PLAYSTORE ->
                "market://details?id=$packageName" to
                        "https://play.google.com/store/apps/details?id=$packageName"
            StoreUtil.Store.ONESTORE ->
                "onestore://common/product/$packageName" to
                        "https://m.onestore.co.kr/mobilepoc/apps/appsDetail.omp?prodId=$packageName"
            StoreUtil.Store.GALAXY_KOREA, StoreUtil.Store.GALAXY_GLOBAL ->
                "samsungapps://ProductDetail/$packageName" to
                        "https://galaxystore.samsung.com/detail/$packageName"
        }
        try {
            context.startActivity(viewIntent(appUri))
        } catch (e: ActivityNotFoundException) {
            debugE(TAG, "no app for $appUri, opening $webUri")
            try {
                context.startActivity(viewIntent(webUri))
            } catch (e: ActivityNotFoundException) {
                debugE(TAG, "no app for $webUri")
            }
        }
    }

    private fun viewIntent(uri: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
