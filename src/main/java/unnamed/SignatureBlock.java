package unnamed;

/** An optional receipt section printed in place of the amount line for a signature. */
public class SignatureBlock extends OptionalSection {
}
