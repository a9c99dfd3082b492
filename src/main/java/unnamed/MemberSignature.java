package unnamed;

public final class MemberSignature extends SignatureBase {
    public final String name;
    public final String descriptor;

    public MemberSignature(String name, String descriptor) {
        super(null);
        h28.e(name, "name");
        h28.e(descriptor, "descriptor");
        this.name = name;
        this.descriptor = descriptor;
    }

    public String getDescriptor() {
        return this.descriptor;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemberSignature)) {
            return false;
        }
        MemberSignature memberSignature = (MemberSignature) obj;
        if (!h28.a(this.name, memberSignature.name)) {
            return false;
        }
        if (!h28.a(this.descriptor, memberSignature.descriptor)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal signatures always hash equally.
        return (this.name.hashCode() * 31) + this.descriptor.hashCode();
    }

    @Override
    public String toString() {
        // Name and descriptor are joined with no separator, e.g. "get" and "()I" give "get()I".
        return getName() + getDescriptor();
    }
}
