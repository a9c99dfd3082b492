package unnamed;

/** Mapping applied to loaded items. */
public final class Items {
    private Items() {}

    /** Items are passed on as they are. */
    public static Object map(Item item) {
        return item;
    }
}
