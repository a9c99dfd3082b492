@file:JvmName("ZeroSizeHolder")

package unnamed

/**
 * One shared instance; getZero instead builds a new SizeValue on every call.
 */
@JvmField
val zero: SizeValue = SizeValue(0)

// Built with the constructor's default argument
fun getZero(): SizeValue {
    return SizeValue()
}
