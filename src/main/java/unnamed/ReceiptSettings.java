package unnamed;

/** Receipt options that come with the terminal parameters. */
public class ReceiptSettings {
}
