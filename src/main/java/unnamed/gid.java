package unnamed;

import java.util.Set;

public class gid {
    public static wn5 a(Set<rn5> p0) {
        return null;
    }
}
