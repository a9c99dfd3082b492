package unnamed

class CachedFormats<T>(formats: List<Format<in T>>) : BaseFormats<T>(formats) {

  // Taken once from the base class and returned on every later access.
  override val formatter = super.formatter
  override val parser = super.parser
}
