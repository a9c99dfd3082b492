/*
 * Pairs a non-null member name with a non-null descriptor; equality, hashing and the string form
 * are all built from the two strings.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MemberSignature extends SignatureBase {
    public final String name;
    public final String descriptor;

    public MemberSignature(String name, String descriptor) {
        super(null);
        // Kotlin's check throws before any field is set if either argument is null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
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
        if (!Intrinsics.areEqual(this.name, memberSignature.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.descriptor, memberSignature.descriptor)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: the name's hash times 31 plus the descriptor's hash, so equal
        // pairs hash alike.
        return (this.name.hashCode() * 31) + this.descriptor.hashCode();
    }

    @Override
    public String toString() {
        // Name and descriptor joined with nothing between, e.g. "foo" and "(I)V" give "foo(I)V".
        return getName() + getDescriptor();
    }
}
