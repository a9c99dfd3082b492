package unnamed

/** The channels of the broker's requests: the local API (P2P), with the AADE fiscal provider or without. */
enum class ProviderType {
    P2P,
    P2P_AADE
}
