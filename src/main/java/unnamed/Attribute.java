package unnamed;

/** A named attribute. */
public class Attribute {
    public final String qualifiedName;

    public Attribute(String qualifiedName) {
        this.qualifiedName = qualifiedName;
    }

    /** The flags the attribute carries; none unless added. */
    public final java.util.Set<AttributeFlag> flags = java.util.EnumSet.noneOf(AttributeFlag.class);

    public java.util.Set<AttributeFlag> flags() {
        return flags;
    }

    public String getQualifiedName() {
        return qualifiedName;
    }
}
