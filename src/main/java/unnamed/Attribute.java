package unnamed;

/** A named attribute. */
public class Attribute {
    public final String qualifiedName;

    public Attribute(String qualifiedName) {
        this.qualifiedName = qualifiedName;
    }

    public String getQualifiedName() {
        return qualifiedName;
    }
}
