package unnamed;

public class GeoLocation {
}
