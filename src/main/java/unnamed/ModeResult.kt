package unnamed

/** A set-mode request's outcome: the mode it set, or why it set none. */
class ModeResult private constructor(val mode: Int?, val message: String) {
    val isSuccess: Boolean get() = mode != null

    companion object {
        fun success(mode: Int) = ModeResult(mode, "Mode set to $mode")

        fun failure(message: String) = ModeResult(null, message)
    }
}
