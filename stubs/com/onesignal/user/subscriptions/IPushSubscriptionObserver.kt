// Stand-in for com.onesignal.user.subscriptions.IPushSubscriptionObserver of the OneSignal SDK
// (com.onesignal), which no registry here serves. unnamed/OptInManager only adds and removes
// observers, so the stand-in names the type and declares no callback.
package com.onesignal.user.subscriptions

interface IPushSubscriptionObserver
