package unnamed

/** Checks a packet with the session's keys. */
interface Verifier {
    fun verify(params: Params): VerifyResult

    /** The packet's text and the session key in hex. */
    class Params(val packet: String, val keys: String)
}
