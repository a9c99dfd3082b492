// Stand-in for com.datadog.android.api.context.DatadogContext of the Datadog Android SDK
// (com.datadoghq:dd-sdk-android-core), which no registry here serves. unnamed/ModelMapper only
// passes it along, so the stand-in names the type and keeps no fields.
package com.datadog.android.api.context

class DatadogContext
