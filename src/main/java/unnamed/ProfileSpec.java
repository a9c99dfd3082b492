package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Getters return the live lists, so callers that add to them change this spec. The constructor
 * arguments are only initial capacities.
 */
public final class ProfileSpec implements SpecProvider {

  public final List<String> getPermits() {
    return this.permits;
  }

  @Override
  public List<ProfileProperty> getProperties() {
    return this.properties;
  }

  @Override
  public List<ProfileFunction> getFunctions() {
    return this.functions;
  }

  @Override
  public List<ProfileConfig> getAnnotations() {
    return this.annotations;
  }

  public final List<ProfileDelegate> getDelegates() {
    return this.delegates;
  }

  public final List<ProfileConstructor> getConstructors() {
    return this.constructors;
  }

  public final List<ProfileType> getCompanions() {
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
  public ProfileType owner;
  public final List<TypeParameterEntry> members = new ArrayList(0);
  public final List<ProfileType> superTypes = new ArrayList(1);
  public final List<ProfileConfig> annotations = new ArrayList();
  public final List<ProfileProperty> properties = new ArrayList();
  public final List<ProfileFunction> functions = new ArrayList(0);
  public final List<ProfileConstructor> constructors = new ArrayList(1);
  public final List<String> imports = new ArrayList(0);
  public final List<String> permits = new ArrayList(0);
  public final List<ProfileTypeParam> typeParams = new ArrayList(0);
  public final List<String> aliases = new ArrayList(0);
  public final List<ProfileDelegate> delegates = new ArrayList(0);
  public final List<ProfileType> companions = new ArrayList(0);
  public final List<ProfileSubclass> sealedSubclasses = new ArrayList(0);
  public final List<ProfileSource> sources;

  public final List<ProfileSource> getSources() {
    return this.sources;
  }

  public final List<String> getAliases() {
    return this.aliases;
  }

  public final void setLabel(String label) {
    this.label = label;
  }

  public final List<ProfileSubclass> getSealedSubclasses() {
    return this.sealedSubclasses;
  }

  public final void setOwner(ProfileType owner) {
    this.owner = owner;
  }

  public final ProfileType getOwner() {
    return this.owner;
  }

  public final List<String> getImports() {
    return this.imports;
  }

  /**
   * The name must be set before it is read. An unset name goes to
   * Preconditions.throwUninitializedPropertyAccessException instead of returning null.
   */
  public final String getName() {
    String name = this.name;
    if (name != null) {
      return name;
    }
    Intrinsics.throwUninitializedPropertyAccessException("name");
    return null;
  }

  public final void setName(String name) {
    // Rejects a null name.
    Intrinsics.checkNotNullParameter(name, "<set-?>");
    this.name = name;
  }

  public final List<ProfileTypeParam> getTypeParams() {
    return this.typeParams;
  }

  public final void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public final List<ProfileType> getSuperTypes() {
    return this.superTypes;
  }

  public final List<TypeParameterEntry> getMembers() {
    return this.members;
  }

  public ProfileSpec() {
    // Builds one source per SourceType entry, in entry order. The capacity comes from the entry
    // count, or 10 when that count is not known.
    Iterable entries = (Iterable)SourceType.companion.getEntries();
    Collection destination = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10)));

    Object item;
    // The add runs as the loop's update step, so each item is added right after it is read.
    for(Iterator iterator = entries.iterator(); iterator.hasNext(); destination.add(((SourceType)item).toSource())) {
      item = iterator.next();
    }

    this.sources = (List)destination;
  }
}
