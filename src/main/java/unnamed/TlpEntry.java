package unnamed;

/**
 * One entry of the terminal's list of AIDs with their priorities (TLP), as returned by
 * CardParamsRegistry.getTlpList.
 */
public class TlpEntry {
}
