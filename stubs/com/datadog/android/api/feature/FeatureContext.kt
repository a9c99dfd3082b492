// Stand-in, under the copy's name, for the feature context type of the Datadog Android SDK
// (com.datadoghq:dd-sdk-android-core), which no registry here serves. unnamed/FeatureProvider only
// exposes it, so the stand-in names the type and keeps no fields.
package com.datadog.android.api.feature

class FeatureContext
