// Stand-in, under the copy's name, for the identified-subscription interface of the OneSignal SDK
// (com.onesignal), which no registry here serves. unnamed/OptInManager extends it.
package com.onesignal.user.subscriptions

interface Identifiable<T> {
    val id: T
}
