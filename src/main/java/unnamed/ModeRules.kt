package unnamed

/** The attended modes' rules: modes 1 to 3 run behind the settings PIN, mode 0 does not. */
object ModeRules {
    fun requiresPin(mode: Int): Boolean = mode in 1..3
}
