package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the two values read under the JSON names given by SerializedName.
 */
public class AcsFormData {

    @SerializedName("chargeToken")
    private String chargeToken;

    @SerializedName("redirectToACSForm")
    private String redirectToAcsForm;
}
