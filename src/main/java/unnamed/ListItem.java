package unnamed;

/** One item of a list the app sends to the shared API. */
public class ListItem {
}
