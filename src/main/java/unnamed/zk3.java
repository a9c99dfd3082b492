package unnamed;

public class zk3 {
    public static q2h a(nm7 nm7) {
        return DependencyModule.INSTANCE.telemetryKit(nm7);
    }
}
