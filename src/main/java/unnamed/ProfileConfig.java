package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileConfig {

    public TypeEntry optionalTypeEntry;

    public TypeEntry typeEntry;

    public ContractEntry contractEntry;

    public int level;

    public String name;

    public final List<TypeParameterEntry> typeDeclarations;

    public final List<DeclarationEntry> methodDeclarations;

    public final List<TypeEntry> typeEntries;

    public final List<MemberEntry> properties;

    public final List<MemberEntry> annotations;

    public final List<ParameterEntry> typeParameters;

    public final List<DeclarationEntry> fieldDeclarations;

    public final List<AnnotationType> annotationTypes;

    /**
     * name must be non-null. typeEntry, optionalTypeEntry and contractEntry stay null until their
     * setters run.
     */
    public ProfileConfig(int i, String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        this.level = i;
        this.name = str;
        this.typeDeclarations = new ArrayList<>(0);
        this.methodDeclarations = new ArrayList<>(0);
        this.typeEntries = new ArrayList<>(0);
        this.properties = new ArrayList<>();
        this.annotations = new ArrayList<>();
        this.typeParameters = new ArrayList<>(0);
        this.fieldDeclarations = new ArrayList<>(0);
        // Creates one AnnotationType per provider, once per instance, in the order all() yields
        // them.
        Iterable allOf = AnnotationTypeProvider.REGISTRY.all();
        // The count from sizeOrDefault, with 10 as its fallback, only sets the initial capacity;
        // the list still grows as needed.
        ArrayList<AnnotationType> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allOf, 10));
        for (AnnotationTypeProvider provider : (Iterable<AnnotationTypeProvider>) allOf) {
            arrayList.add(provider.createAnnotationType());
        }
        this.annotationTypes = arrayList;
    }

    /**
     * Getters return the live lists, so callers change this config's contents directly.
     */
    public final List<DeclarationEntry> getFieldDeclarations() {
        return this.fieldDeclarations;
    }

    public final List<MemberEntry> getAnnotations() {
        return this.annotations;
    }

    public final List<DeclarationEntry> getMethodDeclarations() {
        return this.methodDeclarations;
    }

    public final List<AnnotationType> getAnnotationTypes() {
        return this.annotationTypes;
    }

    public final int getLevel() {
        return this.level;
    }

    public final List<TypeParameterEntry> getTypeDeclarations() {
        return this.typeDeclarations;
    }

    public final List<MemberEntry> getProperties() {
        return this.properties;
    }

    public final List<ParameterEntry> getTypeParameters() {
        return this.typeParameters;
    }

    public final void setContractEntry(ContractEntry contractEntry) {
        this.contractEntry = contractEntry;
    }

    /**
     * No range check is applied to level.
     */
    public final void setLevel(int i) {
        this.level = i;
    }

    public final void setOptionalTypeEntry(TypeEntry optionalTypeEntry) {
        this.optionalTypeEntry = optionalTypeEntry;
    }

    /**
     * Rejects null, unlike setOptionalTypeEntry and setContractEntry.
     */
    public final void setTypeEntry(TypeEntry typeEntry) {
        Intrinsics.checkNotNullParameter(typeEntry, "<set-?>");
        this.typeEntry = typeEntry;
    }

}
