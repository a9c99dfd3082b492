package unnamed;

/** Item fetched by an ItemLoader. */
public class Item {
}
