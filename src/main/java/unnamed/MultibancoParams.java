package unnamed;

/** Multibanco terminal parameters. */
public class MultibancoParams {
    /** The terminal's Multibanco identifier; the MB WAY QR is offered only when it has text. */
    public String identifier;
}
