package unnamed;

/**
 * Application-specific kernel tags of one AID and kernel, as returned by
 * CardParamsRegistry.getSpecificApplicationCustomTags.
 */
public class CustomTags {
}
