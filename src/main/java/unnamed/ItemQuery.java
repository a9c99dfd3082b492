package unnamed;

/** Query that selects the items an ItemLoader fetches. */
public class ItemQuery {
}
