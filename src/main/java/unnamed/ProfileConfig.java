/*
 * Mutable container for one entry built from Kotlin metadata types: an int level, a name, nullable
 * KmType and KmContract slots, and eight lists. Seven lists start empty for callers to fill
 * through the live lists the getters return. The extension list is filled at construction with one
 * KmFunctionExtension from each registered MetadataExtensions provider.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.metadata.KmAnnotation;
import kotlin.metadata.KmContract;
import kotlin.metadata.KmType;
import kotlin.metadata.KmValueParameter;
import kotlin.metadata.KmVersionRequirement;
import kotlin.metadata.internal.extensions.KmFunctionExtension;
import kotlin.metadata.internal.extensions.MetadataExtensions;

public final class ProfileConfig {

    public KmType optionalTypeEntry;

    /**
     * Null until setTypeEntry runs; that setter refuses null, unlike setOptionalTypeEntry and
     * setContractEntry.
     */
    public KmType typeEntry;

    public KmContract contractEntry;

    public int level;

    public String name;

    public final List<TypeParameterEntry> typeDeclarations;

    public final List<KmAnnotation> methodDeclarations;

    public final List<KmType> typeEntries;

    public final List<KmValueParameter> properties;

    public final List<KmValueParameter> annotations;

    public final List<KmVersionRequirement> typeParameters;

    public final List<KmAnnotation> fieldDeclarations;

    public final List<KmFunctionExtension> annotationTypes;

    public ProfileConfig(int i, String str) {
        // A null name fails here, before any list is created.
        Intrinsics.checkNotNullParameter(str, "name");
        this.level = i;
        this.name = str;
        // Capacity 0 and the default constructor both give an empty list; only the initial array
        // size differs.
        this.typeDeclarations = new ArrayList<>(0);
        this.methodDeclarations = new ArrayList<>(0);
        this.typeEntries = new ArrayList<>(0);
        this.properties = new ArrayList<>();
        this.annotations = new ArrayList<>();
        this.typeParameters = new ArrayList<>(0);
        this.fieldDeclarations = new ArrayList<>(0);
        // Creates one KmFunctionExtension per MetadataExtensions, once per instance, in the order all() yields
        // them.
        Iterable allOf = MetadataExtensions.Companion.getINSTANCES$org_jetbrains_kotlin_kotlin_metadata();
        // collectionSizeOrDefault presizes the list to the source's size when it is a Collection
        // and falls back to 10 otherwise.
        ArrayList<KmFunctionExtension> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allOf, 10));
        for (MetadataExtensions provider : (Iterable<MetadataExtensions>) allOf) {
            arrayList.add(provider.createFunctionExtension());
        }
        this.annotationTypes = arrayList;
    }

    /**
     * Getters hand out the stored lists themselves, so a caller's additions or removals change
     * this object.
     */
    public final List<KmAnnotation> getFieldDeclarations() {
        return this.fieldDeclarations;
    }

    public final List<KmValueParameter> getAnnotations() {
        return this.annotations;
    }

    public final List<KmAnnotation> getMethodDeclarations() {
        return this.methodDeclarations;
    }

    /**
     * Clearing this list discards the provider-created extensions, which nothing else in this
     * class re-creates.
     */
    public final List<KmFunctionExtension> getAnnotationTypes() {
        return this.annotationTypes;
    }

    public final int getLevel() {
        return this.level;
    }

    public final List<TypeParameterEntry> getTypeDeclarations() {
        return this.typeDeclarations;
    }

    public final List<KmValueParameter> getProperties() {
        return this.properties;
    }

    public final List<KmVersionRequirement> getTypeParameters() {
        return this.typeParameters;
    }

    public final void setContractEntry(KmContract contractEntry) {
        this.contractEntry = contractEntry;
    }

    public final void setLevel(int i) {
        this.level = i;
    }

    public final void setOptionalTypeEntry(KmType optionalTypeEntry) {
        this.optionalTypeEntry = optionalTypeEntry;
    }

    public final void setTypeEntry(KmType typeEntry) {
        // Rejects null with an exception before assigning.
        Intrinsics.checkNotNullParameter(typeEntry, "<set-?>");
        this.typeEntry = typeEntry;
    }

}
