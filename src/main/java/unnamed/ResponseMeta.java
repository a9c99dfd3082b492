package unnamed;

/** What the payments screen receives alongside a transaction's response. */
public class ResponseMeta {
}
