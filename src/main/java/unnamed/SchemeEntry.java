package unnamed;

/**
 * A payment scheme in a list of schemes: its name, its position in the list, and, for entries
 * that stand for a card application, the AID and the scheme id (a LogoResources value; 0 when
 * unknown, which SchemeAidUtils skips).
 */
public class SchemeEntry {
    private final String name;
    private final int index;
    private final String aid;
    private final int schemeId;

    /**
     * A scheme known by name only, as listed by SchemeAidUtils.listAllSchemes.
     */
    public SchemeEntry(String name, int index) {
        this(name, index, null, LogoResources.defaultLogo);
    }

    public SchemeEntry(String name, int index, String aid, int schemeId) {
        this.name = name;
        this.index = index;
        this.aid = aid;
        this.schemeId = schemeId;
    }

    public int getIndex() {
        return index;
    }

    public String getAid() {
        return aid;
    }

    public int getSchemeId() {
        return schemeId;
    }
}
