package unnamed;

/** One segment of a segmented value, reported to a SegmentListener. */
public class Segment<T> {
    public final T value;

    public Segment(T value) {
        this.value = value;
    }
}
