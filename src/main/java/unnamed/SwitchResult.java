package unnamed;

/** What switching the merchant account reports to the device-init screen. */
public class SwitchResult {
}
