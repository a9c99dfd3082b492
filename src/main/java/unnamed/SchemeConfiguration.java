package unnamed;

import java.util.List;

/** The terminal's scheme configuration: the state of each payment scheme. */
public class SchemeConfiguration {
    public List<SchemeStatus> schemes;

    /** Null while the configuration lists no schemes. */
    public List<SchemeStatus> getSchemes() {
        return schemes;
    }
}
