package unnamed;

/** The integration protocol's settings that the payments screen reads: whether it asks for attended mode. */
public class ProtocolInfo {
    public final boolean attendedModeRequested;

    public ProtocolInfo(boolean attendedModeRequested) {
        this.attendedModeRequested = attendedModeRequested;
    }

    public boolean isAttendedModeRequested() {
        return attendedModeRequested;
    }

    @Override
    public String toString() {
        return "ProtocolInfo{attendedModeRequested=" + attendedModeRequested + "}";
    }
}
