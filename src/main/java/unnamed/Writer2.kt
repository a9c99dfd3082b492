package unnamed

/**
 * Interface for defining custom write functions
 */
public fun interface Writer2<in T> {
    /**
     * Writes [element]
     *
     * @param element Object to write with a user defined method
     */
    public fun write(element: T)
}
