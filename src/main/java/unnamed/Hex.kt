package unnamed

/** The bytes of the hex text; text that is not hex (or null) gives none. */
fun decodeHex(hex: String?): ByteArray =
    if (hex != null && HexUtils.isValidHex(hex)) HexUtils.fromHexString(hex) else ByteArray(0)
