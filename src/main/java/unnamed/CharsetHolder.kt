package unnamed

import java.nio.charset.Charset

/** The charset the app's packets are written in. */
object CharsetHolder {
    @JvmField
    val DEFAULT: Charset = Charsets.UTF_8
}
