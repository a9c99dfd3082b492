package unnamed;

public interface PreferenceSource {
}
