/*
 * A callback told which segment changed and at what index.
 */
package unnamed

interface SegmentListener {
    fun onSegmentChanged(segment: Segment<*>, index: Int)
}
