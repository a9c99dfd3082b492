package unnamed;

/** The CTAP data of a transaction; its fields come with the CTAP job. */
public class CtapData {
}
