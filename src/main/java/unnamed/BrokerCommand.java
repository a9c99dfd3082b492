package unnamed;

/** A request the transaction broker runs: the client's id of it and its kind. */
public class BrokerCommand {
    public final String id;
    public final CommandType type;

    public BrokerCommand(String id, CommandType type) {
        this.id = id;
        this.type = type;
    }
}
