/*
 * Top-level shortcut to the application singleton's store service, valid only after onCreate.
 */
@file:JvmName("SOVS2ApplicationKt")

package me.talvalio.sovs2.application

import happy.mjstudio.billingcore.service.StoreService

val storeService: StoreService get() = SOVS2Application.getInstance().storeService
