package unnamed

internal class AnchorReader(
    /**
     * The reader this instance is scoped to.
     */
    private val reader: jag
) : wf2() {

    /**
     * The anchor is first turned into an index, and the entry at that index is returned.
     */
    override fun g(anchor: pj): tz6 {
        val index = reader.z().b(anchor)
        return reader.z().E(index)
    }

    override fun d(anchor: pj): Int {
        return reader.D(
            reader.z().b(anchor)
        )
    }
}
