/*
 * Holds the click events and selection state of the store detail screen. Each click is wrapped in
 * a one-shot Once value inside LiveData for the UI to observe, and the purchase event carries the
 * current store together with the pack. The selected pack drives isPurchased through the store
 * service. A listener registered at construction and removed in onCleared posts the pack again
 * after a purchase completes, so isPurchased is recomputed. The share action builds and sends a
 * KakaoLink feed message.
 */
package me.talvalio.sovs2.view.store.detail

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.kakao.kakaolink.v2.KakaoLinkResponse
import com.kakao.kakaolink.v2.KakaoLinkService
import com.kakao.message.template.ButtonObject
import com.kakao.message.template.ContentObject
import com.kakao.message.template.FeedTemplate
import com.kakao.message.template.LinkObject
import com.kakao.message.template.SocialObject
import com.kakao.network.ErrorResult
import com.kakao.network.callback.ResponseCallback

import happy.mjstudio.billingcore.Pack
import happy.mjstudio.billingcore.data.StoreItem
import happy.mjstudio.billingcore.service.StoreServiceListener

import me.talvalio.sovs2.application.storeService

import org.mjstudio.core.common.Once
import org.mjstudio.core.data.SilhouetteItem
import org.mjstudio.core.debugE
import org.mjstudio.core.util.StoreUtil

class StoreDetailViewModel(private val mApplication: Application) : AndroidViewModel(mApplication) {
    companion object {
        val TAG = StoreDetailViewModel::class.java.simpleName
    }

    val clickBackButton = MutableLiveData<Once<Boolean>>()
    val clickCloseButton = MutableLiveData<Once<Boolean>>()
    val purchaseEvent = MutableLiveData<Once<Pair<StoreUtil.Store, Pack>>>()
    /**
     * Null until the screen picks a pack, and while it is null isPurchased reports false.
     */
    var currentPackItem = MutableLiveData<Pack?>(null)
    /**
     * Recomputed each time currentPackItem emits, even when the same pack is emitted again.
     */
    val isPurchased: LiveData<Boolean> = Transformations.map(currentPackItem) { pack ->
        if (pack == null)
            false
        else
            storeService.checkPurchased(pack)
    }

    /**
     * The highlighted silhouette, or null when nothing is highlighted.
     */
    val highlightItem = MutableLiveData<SilhouetteItem?>(null)

    fun onClickBackButton() {
        clickBackButton.value = Once(true)
    }

    fun onClickCloseButton() {
        clickCloseButton.value = Once(true)
    }

    fun onClickPurchaseButton() {
        // Throws if no pack has been set, so currentPackItem must be assigned before the button
        // can be clicked.
        val pack = currentPackItem.value!!
        // An already bought pack sends no event, so the click does nothing.
        if (!storeService.checkPurchased(pack))
            purchaseEvent.value = Once(StoreUtil.currentStore to pack)
    }

    fun onClickSilhouetteItem(silhouetteItem: SilhouetteItem) {
        // Tapping the highlighted item again clears the highlight, and tapping a different item
        // moves the highlight to it; the check uses equals.
        if (highlightItem.value == silhouetteItem) {
            highlightItem.value = null
            debugE(TAG, "같음")
        } else {
            highlightItem.value = silhouetteItem
        }

        debugE(TAG, "silhouetteItem : $silhouetteItem")
    }

    fun onClickShareButton(item: StoreItem) {
        // The feed has a content block, fixed social counts and two buttons, each with its own
        // link object.
        val feedTemplate = FeedTemplate
            .newBuilder(ContentObject.newBuilder(
                "SOVS2",
                "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/sovs.pack.energy.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                LinkObject.newBuilder()
                    .setWebUrl("https://link.example/share")
                    .setMobileWebUrl("https://link.example/share")
                    .build())
                .setDescrption("에너지팩 사셈")
                .build())
            .setSocial(SocialObject
                .newBuilder()
                .setLikeCount(999999)
                .setCommentCount(999999)
                .setSharedCount(999999)
                .setViewCount(999999)
                .build())
            .addButton(ButtonObject("홈페이지", LinkObject.newBuilder()
            .setWebUrl("https://link.example/share")
            .setMobileWebUrl("https://link.example/share")
            .build()))
            .addButton(ButtonObject("앱에서 보기", LinkObject.newBuilder()
                .setWebUrl("https://link.example/share")
                .setMobileWebUrl("https://link.example/share")
                .build()))
            .build()

// 전달할 파라미터
        val serverCallbackArgs = HashMap<String, String>()
        // The dollar signs are escaped, so these values are sent as literal text and are not
        // Kotlin string templates.
        serverCallbackArgs["user_id"] = "\${current_user_id}"
        serverCallbackArgs["product_id"] = "\${shared_product_id}"

// 카카오링크 보내기
        KakaoLinkService.getInstance().sendDefault(mApplication, feedTemplate, serverCallbackArgs,
            object : ResponseCallback<KakaoLinkResponse>() {
                // A failure is only logged, and a success needs no action.
                override fun onFailure(errorResult: ErrorResult) {
                    debugE(TAG, errorResult.errorMessage)
                }

                override fun onSuccess(result: KakaoLinkResponse) {
                }

    })
    }

    private val storeServiceListener = object : StoreServiceListener {
        override fun onCompletePurchasePack() {
            // Posting the current pack again makes the isPurchased mapping re-run against the
            // service without changing the pack; postValue also accepts a callback that arrives
            // off the main thread.
            currentPackItem.postValue(currentPackItem.value)
        }
    }

    init {
        // Registered once for each view model instance, and removed in onCleared so the service
        // stops calling into a cleared view model.
        storeService.addListener(storeServiceListener)
    }

    override fun onCleared() {
        super.onCleared()
        storeService.removeListener(storeServiceListener)
    }
}
