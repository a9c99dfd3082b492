package unnamed

/** What a Verifier found. */
enum class VerifyResult {
    SUCCESS,
    MISSING_KEYS,
    MISSING_MAC,
    SYNTAX_ERROR,
    WRONG_MAC
}
