// Stand-in for com.onesignal.user.internal.backend.PurchaseObject of the OneSignal SDK
// (com.onesignal), which no registry here serves. unnamed/SessionData holds a list of them.
package com.onesignal.user.internal.backend

import java.math.BigDecimal

class PurchaseObject(
    val sku: String,
    val iso: String,
    val amount: BigDecimal,
)
