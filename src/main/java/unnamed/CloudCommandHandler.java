package unnamed;

/**
 * Carries out the commands the cloud protocol delivers to the terminal. The payment screen only
 * hands it to the cloud command listener; the commands come with the cloud protocol job.
 */
public class CloudCommandHandler {
}
