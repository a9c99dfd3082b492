package unnamed

/** The fields an AADE provider signed, as the request lists them (separated by ";"). */
data class AadeSignatureFields(val providerId: String?, val fields: List<String>) {
    companion object {
        /** The fields the text lists; null where it lists none. */
        fun from(providerId: String?, text: String?): AadeSignatureFields? =
            text?.takeIf { it.isNotBlank() }?.let { AadeSignatureFields(providerId, it.split(";")) }
    }
}
