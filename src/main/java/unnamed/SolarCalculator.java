package unnamed;

public class SolarCalculator {
    private static final double PI = 3.14159265358979323846d;

    public static SolarCalculator instance = null;

    /**
     * 0 = the sun is up,
     * 1 = the sun is down.
     */
    public int status;

    public long sunrise;

    public long sunset;

    public static SolarCalculator getInstance() {
        if(instance == null) {
            instance = new SolarCalculator();
        }
        return instance;
    }
    /**
     *
     * @param dateInMillis Date represented by millis
     * @param latitude Location latitude
     * @param longitude Location longitude
     */
    public void calculate(long dateInMillis, double latitude, double longitude) {

        //Constants
        final long JULIAN_UNIX_EPOC = 946728000000L;
        final double SUNRISE_SUNSET = -0.10471976f;

        // Convert date to days
        float daysSince2K = (dateInMillis - JULIAN_UNIX_EPOC) / 86400000f;

        float meanAnomaly = 6.240060f + 0.01720197f * daysSince2K;

        double meanLongitude = meanAnomaly + 0.03341960f * Math.sin(meanAnomaly) +
                0.00034907f * Math.sin(meanAnomaly * 2) +
                0.000005236f * Math.sin(meanAnomaly * 3) +
                1.796593063d + PI;

        double j = -longitude / 360d;

        j = Math.round(daysSince2K - 0.0009f - j) + 0.0009f + j;

        double noon = j + 0.0053d * Math.sin(meanAnomaly) - 0.0069d * Math.sin(2 * meanLongitude);

        double decline = Math.asin(Math.sin(meanLongitude) * Math.sin(0.40927971f));
        double latitudeRad = 0.017453292f * latitude;
        // now figure out hour angle, that is the angle from solar noon where the sun is "on the horion"
        double cosHourAngle = (Math.sin(SUNRISE_SUNSET) - Math.sin(latitudeRad) *
             Math.sin(decline)) / (Math.cos(latitudeRad) * Math.cos(decline));

        if(cosHourAngle >= 1d) {
            // Always Night !
            status = 1;
            sunrise = -1;
            sunset = -1;
        } else if(cosHourAngle <= -1 ) {
            // Always Daytime !
            status = 0;
            sunrise = -1;
            sunset = -1;
        } else {

            double half_day = (float)(Math.acos(cosHourAngle) / (2 * PI)); // 0 < hour angle < 0.5 normalized (2*pi) range

            // Convert from days since the reference epoch to milliseconds.
            double sunset = (half_day + noon);
            sunset = Math.round(sunset * 86400000L) + JULIAN_UNIX_EPOC;
            this.sunset = (long)sunset;

            // As above but set to -half_day to find sun rise.
            double sunrise = (noon - half_day);
            sunrise = Math.round(sunrise * 86400000L) + JULIAN_UNIX_EPOC;
            this.sunrise = (long)sunrise;

            if(sunrise < dateInMillis && sunset > dateInMillis) {
                status = 0;
            } else {
                status = 1;
            }

        }
    }


}
