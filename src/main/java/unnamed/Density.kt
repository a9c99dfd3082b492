package unnamed

internal fun createScale(
  density: Float,
  fontScale: Float = 1F
): Scale {
  return DensityScale(density, fontScale)
}
