package unnamed;

/** The flows whose steps are logged under one flow id. */
public enum FlowType {
    ORDER_FLOW
}
