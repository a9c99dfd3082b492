package unnamed;

/** Creates a reader command for the connection it is given. */
public interface ea2 {
    ba2 create(da2 connection);
}
