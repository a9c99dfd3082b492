package unnamed;

/** The integration protocols through which a cash register drives the terminal. */
public enum IntegrationProtocol {
    OPI
}
