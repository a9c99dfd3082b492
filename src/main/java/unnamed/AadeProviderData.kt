package unnamed

/** The AADE provider's part of a transaction: its id, the signed fields and the signature. */
data class AadeProviderData(
    val aadeProviderId: String,
    val providerSignatureData: AadeSignatureFields,
    val providerSignature: String,
)
