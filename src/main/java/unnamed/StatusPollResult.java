package unnamed;

/** What a parameters update reports to the device-init screen. */
public class StatusPollResult {
}
