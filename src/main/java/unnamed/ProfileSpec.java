/*
 * Mutable holder for a Kotlin metadata declaration container, describing a class by its name,
 * owner type, version, member lists and extensions. Each list is created empty and returned by its
 * getter as the same instance, so callers fill them in place. The sources list is filled once, at
 * construction, with one class extension from each registered MetadataExtensions instance. getName
 * throws until setName has been called.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.metadata.KmAnnotation;
import kotlin.metadata.KmConstructor;
import kotlin.metadata.KmDeclarationContainer;
import kotlin.metadata.KmEnumEntry;
import kotlin.metadata.KmFunction;
import kotlin.metadata.KmProperty;
import kotlin.metadata.KmType;
import kotlin.metadata.KmTypeAlias;
import kotlin.metadata.KmVersionRequirement;
import kotlin.metadata.internal.extensions.KmClassExtension;
import kotlin.metadata.internal.extensions.MetadataExtensions;

public final class ProfileSpec implements KmDeclarationContainer {

  public final List<String> getPermits() {
    return this.permits;
  }

  @Override
  public List<KmProperty> getProperties() {
    return this.properties;
  }

  @Override
  public List<KmTypeAlias> getTypeAliases() {
    // Returns the list held in the functions field, whose elements are KmTypeAlias.
    return this.functions;
  }

  @Override
  public List<KmFunction> getFunctions() {
    // Returns the list held in the annotations field, whose elements are KmFunction.
    return this.annotations;
  }

  public final List<KmAnnotation> getDelegates() {
    return this.delegates;
  }

  public final List<KmConstructor> getConstructors() {
    return this.constructors;
  }

  public final List<KmType> getCompanions() {
    return this.companions;
  }

  public final int getVersion() {
    return this.version;
  }

  public final void setVersion(int version) {
    this.version = version;
  }

  public String label;
  public String packageName;
  public int version;
  public String name;
  public KmType owner;
  /**
   * The numbers passed to these lists are starting capacities only; each list starts empty.
   */
  public final List<TypeParameterEntry> members = new ArrayList(0);
  public final List<KmType> superTypes = new ArrayList(1);
  public final List<KmFunction> annotations = new ArrayList();
  public final List<KmProperty> properties = new ArrayList();
  public final List<KmTypeAlias> functions = new ArrayList(0);
  public final List<KmConstructor> constructors = new ArrayList(1);
  public final List<String> imports = new ArrayList(0);
  public final List<String> permits = new ArrayList(0);
  public final List<KmEnumEntry> typeParams = new ArrayList(0);
  public final List<String> aliases = new ArrayList(0);
  public final List<KmAnnotation> delegates = new ArrayList(0);
  public final List<KmType> companions = new ArrayList(0);
  public final List<KmVersionRequirement> sealedSubclasses = new ArrayList(0);
  /**
   * Set only in the constructor; its length is the number of registered metadata extensions.
   */
  public final List<KmClassExtension> sources;

  public final List<KmClassExtension> getSources() {
    return this.sources;
  }

  public final List<String> getAliases() {
    return this.aliases;
  }

  public final void setLabel(String label) {
    this.label = label;
  }

  public final List<KmVersionRequirement> getSealedSubclasses() {
    return this.sealedSubclasses;
  }

  public final void setOwner(KmType owner) {
    this.owner = owner;
  }

  public final KmType getOwner() {
    return this.owner;
  }

  public final List<String> getImports() {
    return this.imports;
  }

  public final String getName() {
    String name = this.name;
    if (name != null) {
      return name;
    }
    // A name that was never set throws an uninitialized-property error naming "name"; the null
    // return after it is not reached.
    Intrinsics.throwUninitializedPropertyAccessException("name");
    return null;
  }

  public final void setName(String name) {
    // Passing null throws before the field is changed.
    Intrinsics.checkNotNullParameter(name, "<set-?>");
    this.name = name;
  }

  public final List<KmEnumEntry> getTypeParams() {
    return this.typeParams;
  }

  public final void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public final List<KmType> getSuperTypes() {
    return this.superTypes;
  }

  public final List<TypeParameterEntry> getMembers() {
    return this.members;
  }

  public ProfileSpec() {
    // Builds one KmClassExtension per MetadataExtensions instance, in order. The capacity comes from the entry
    // count, or 10 when that count is not known.
    Iterable entries = (Iterable)MetadataExtensions.Companion.getINSTANCES$org_jetbrains_kotlin_kotlin_metadata();
    // The capacity is the entry count when the source is a Collection and 10 otherwise.
    Collection destination = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10)));

    Object item;
    // The add sits in the loop's update clause, so each item is converted right after it is read,
    // keeping the source order.
    for(Iterator iterator = entries.iterator(); iterator.hasNext(); destination.add(((MetadataExtensions)item).createClassExtension())) {
      item = iterator.next();
    }

    this.sources = (List)destination;
  }
}
