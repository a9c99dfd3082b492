/*
 * Extends PreferenceSource without adding any members, so it carries exactly the same contract.
 */
package unnamed;

public interface kl7 extends PreferenceSource {
}
