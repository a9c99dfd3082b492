package unnamed

/** A size in pixels; 0 unless given. */
class SizeValue(val value: Int = 0)
