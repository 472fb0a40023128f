/*
 * Adapts the Samsung in-app purchase helper to the shared StoreService interface. initService must
 * run first, because every other call uses the helper it sets. initPackList fills productVOs,
 * which drives isPacksLoaded, storeItems and titles, while initPurchasedPacks and buyPack fill
 * purchasedPacks, which checkPurchased reads. Each SDK callback reports its outcome to every
 * registered listener through the listener-list extension functions.
 */
package com.samsung.android.sdk.iap.lib.custom

import android.app.Application
import com.samsung.android.sdk.iap.lib.helper.HelperDefine
import com.samsung.android.sdk.iap.lib.helper.IapHelper
import com.samsung.android.sdk.iap.lib.listener.OnGetOwnedListListener
import com.samsung.android.sdk.iap.lib.listener.OnGetProductsDetailsListener
import com.samsung.android.sdk.iap.lib.listener.OnPaymentListener
import com.samsung.android.sdk.iap.lib.vo.ErrorVo
import com.samsung.android.sdk.iap.lib.vo.OwnedProductVo
import com.samsung.android.sdk.iap.lib.vo.ProductVo
import com.samsung.android.sdk.iap.lib.vo.PurchaseVo
import happy.mjstudio.billingcore.Pack
import happy.mjstudio.billingcore.data.StoreItem
import happy.mjstudio.billingcore.service.StoreService
import happy.mjstudio.billingcore.service.StoreServiceListener
import happy.mjstudio.billingcore.service.onCompleteGetPackList
import happy.mjstudio.billingcore.service.onCompleteGetPurchasedPackList
import happy.mjstudio.billingcore.service.onCompletePurchasePack
import happy.mjstudio.billingcore.service.onFailGetPackList
import happy.mjstudio.billingcore.service.onFailGetPurchasedPackList
import happy.mjstudio.billingcore.service.onFailPurchasePack
import happy.mjstudio.billingcore.service.onResultSupportBilling
import happy.mjstudio.billingcore.service.onSuccessInitClient
import org.mjstudio.core.debugE

object SamsungStoreService : StoreService {

	private val TAG = SamsungStoreService::class.java.simpleName

	/**
	 * Assigned only in initService; any call before that throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var helper: IapHelper

	/**
	 * Product details from the last successful initPackList, replaced as a whole; empty until
	 * then.
	 */
	var productVOs: Set<ProductVo> = emptySet()

	override var purchasedPacks: MutableSet<Pack> = mutableSetOf()

	override var mListeners: List<StoreServiceListener> = listOf()

	override fun initService(context: Application) {
		helper = IapHelper.getInstance(context)
		helper.setShowErrorDialog(false)
		helper.setOperationMode(HelperDefine.OperationMode.OPERATION_MODE_PRODUCTION)

		// Success is reported at once, without contacting the store.
		mListeners.onSuccessInitClient()
	}

	override fun initPackList() {
		// Ids are joined with a comma and a space, so packs "a" and "b" give "a, b".
		val productIds = Pack.getAllStorePacks().joinToString(", ") { it.id }

		helper.getProductsDetails(productIds, object: OnGetProductsDetailsListener {
			override fun onGetProducts(errorVo: ErrorVo?, vo: ArrayList<ProductVo>?) {
				// With a null errorVo, or error code 0 and a null product list, no listener is
				// called at all.
				errorVo?.let { errorVO ->
					if (errorVO.errorCode == 0) {
						vo?.let {
							productVOs = it.toSet()
							mListeners.onCompleteGetPackList()
						}
					} else mListeners.onFailGetPackList()
				}
			}
		})
	}

	// On error the owned list is requested again, up to two more times, before failing
	override fun initPurchasedPacks() {
		helper.getOwnedList("item", object: OnGetOwnedListListener {
			override fun onGetOwnedProducts(errorVo: ErrorVo?, ownedList: ArrayList<OwnedProductVo>?) {
				errorVo?.let { errorVO ->
					if (errorVO.errorCode == 0) {
						ownedList?.let {
							// Owned item ids with no matching Pack are dropped, and the result
							// replaces the previous set rather than merging into it.
							purchasedPacks = it.map { Pack.getPackWithId(it.itemId) }.filterNotNull().toMutableSet()
							mListeners.onCompleteGetPurchasedPackList()
						}
					} else {
						helper.getOwnedList("item", object: OnGetOwnedListListener {
							override fun onGetOwnedProducts(errorVo: ErrorVo?, ownedList: ArrayList<OwnedProductVo>?) {
								errorVo?.let { errorVO ->
									if (errorVO.errorCode == 0) {
										ownedList?.let {
											purchasedPacks = it.map { Pack.getPackWithId(it.itemId) }.filterNotNull().toMutableSet()
											mListeners.onCompleteGetPurchasedPackList()
										}
									} else {
										helper.getOwnedList("item", object: OnGetOwnedListListener {
											override fun onGetOwnedProducts(errorVo: ErrorVo?, ownedList: ArrayList<OwnedProductVo>?) {
												errorVo?.let { errorVO ->
													if (errorVO.errorCode == 0) {
														ownedList?.let {
															purchasedPacks = it.map { Pack.getPackWithId(it.itemId) }.filterNotNull().toMutableSet()
															mListeners.onCompleteGetPurchasedPackList()
														}
													} else mListeners.onFailGetPurchasedPackList()
												}
											}
										})

									}
								}
							}
						})
					}
				}
			}
		})
	}

	override fun checkBillingSupport() {
		// Always reports support without asking the store.
		mListeners.onResultSupportBilling(true)
	}

	override fun buyPack(pack: Pack, vararg args: Any?): Any? {
		helper.startPayment(pack.id, null, true, object : OnPaymentListener {
			override fun onPayment(errorVO: ErrorVo?, purchaseVO: PurchaseVo?) {
				errorVO?.let {
					if (it.errorCode == 0) {
						purchaseVO?.let {
							Pack.getPackWithId(it.itemId)?.let {
								// The pack is added only if the item id maps to a Pack, but both
								// listener events below still fire either way.
								purchasedPacks.add(it)
							}
							// Listeners hear about the changed purchased set before the purchase
							// itself.
							mListeners.onCompleteGetPurchasedPackList()
							mListeners.onCompletePurchasePack()
						}
					} else {
						mListeners.onFailPurchasePack()
					}
				}
			}
		})

		// The purchase outcome arrives only through listeners; the return value is always null.
		return null
	}

	override fun checkPurchased(pack: Pack): Boolean {
		// Free packs count as purchased whatever the store reports.
		if (Pack.getAllFreePacks().contains(pack)) {
			return true
		}
		return purchasedPacks.contains(pack)
	}

	/**
	 * True once at least one product detail has been loaded.
	 */
	override val isPacksLoaded: Boolean get() = productVOs.isNotEmpty()

	/**
	 * Products whose id maps to no Pack are skipped; every Pack kept came from a loaded product,
	 * so the lookup in convertPackToStoreItem finds it.
	 */
	override val storeItems: List<StoreItem>
		get() = productVOs.map { productVO ->
			Pack.getPackWithId(productVO.itemId)?.let {
				convertPackToStoreItem(it)
			}
		}.filterNotNull()

	override fun convertPackToStoreItem(pack: Pack): StoreItem {
		debugE(TAG, pack)
		// first throws NoSuchElementException when the pack has no loaded product details, for
		// example before initPackList succeeds.
		val productVO = productVOs.first { it.itemId == pack.id }
		return SamsungStoreItem(
			packName = getTitleWithId(pack.id),
			tags = Pack.getTagListFromString(productVO.itemDesc),
			iconId = Pack.getIconIdWithId(pack.id),
			isPurchased = checkPurchased(pack),
			previewIds = Pack.getPreviewIdsWithId(pack.id),
			id = pack.id,
			price = productVO.itemPriceString
		)
	}

	override fun getTitleWithId(id: String): String {
		var title = ""

		productVOs.find {
			it.itemId == id
		}?.let {
			// An item name of exactly "CHERRYBLOSSOM" is shown as "BLOSSOM"; any other name is
			// used unchanged.
			title = if (it.itemName == "CHERRYBLOSSOM") "BLOSSOM" else it.itemName


		} ?: kotlin.run {
			// Fallback text when the id has no loaded product detail.
			title = "Fail retrieve store informations."
		}

		return title
	}

	/**
	 * Nothing is released; the helper and both sets keep their values.
	 */
	override fun deinitService() {
	}
}
