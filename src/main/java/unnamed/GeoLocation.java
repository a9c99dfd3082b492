/*
 * Holds a latitude and longitude pair in public fields, which the getters return.
 */
package unnamed;

/** The terminal's last known location. */
public class GeoLocation {
    public double latitude;
    public double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
