package unnamed;

/** The terminal's loyalty program, as its parameters give it: its name and what a point is worth (minor units). */
public class LoyaltyParameters {
    public String programName;
    public long pointValue;
}
