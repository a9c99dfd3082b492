package unnamed

/** A closed range of values, such as the positions a dragged view may take. */
typealias Bounds<T> = ClosedFloatingPointRange<T>

/** Makes bounds. */
object BoundsFactory {
    fun create(from: Float, to: Float): Bounds<Float> = from..to
}
