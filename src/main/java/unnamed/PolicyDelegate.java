package unnamed;

/** Delegate that wraps the policy it works for. */
public class PolicyDelegate {
    public final PolicyBase policy;

    public PolicyDelegate(PolicyBase policy) {
        this.policy = policy;
    }
}
