package unnamed;

/** Configuration handed to a policy when it is set up. */
public class ConfigHolder2 {
}
