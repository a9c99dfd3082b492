package unnamed;

import java.util.List;

/** Card scheme parameters (contact or contactless) downloaded for a domestic scheme. */
public class CardParams {
    /** The applications (AIDs, or the RIDs they start with) the scheme's parameters accept. */
    public List<String> aids;
    /** When the parameters are to be downloaded again (ISO 8601 instant); null when the back end names no time. */
    public String nextUpdate;
}
