@file:Suppress(
  "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE",
  "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE",
)

package unnamed

import kotlinx.datetime.internal.format.ConcatenatedFormatStructure as BaseFormats
import kotlinx.datetime.internal.format.NonConcatenatedFormatStructure as Format

class CachedFormats<T>(formats: List<Format<in T>>) : BaseFormats<T>(formats) {

  // Taken once from the base class and returned on every later access.
  private val formatter = super.formatter()
  private val parser = super.parser()
  override fun formatter() = formatter
  override fun parser() = parser
}
