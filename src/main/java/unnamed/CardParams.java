package unnamed;

/** Card scheme parameters (contact or contactless) downloaded for a domestic scheme. */
public class CardParams {
}
