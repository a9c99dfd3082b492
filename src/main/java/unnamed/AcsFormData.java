package unnamed;

/**
 * Holds the two values read under the JSON names given by JsonName.
 */
public class AcsFormData {

    @JsonName("chargeToken")
    private String chargeToken;

    @JsonName("redirectToACSForm")
    private String redirectToAcsForm;
}
