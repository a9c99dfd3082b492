package unnamed;

/**
 * One of the merchant's profiles that the payments screen lists and the controller switches to.
 * Its contents come with the profile job; the screen only passes profiles on.
 */
public class MerchantProfile {
}
