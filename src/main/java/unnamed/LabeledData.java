/*
 * Gson model pairing a name with a data string, mapped to the JSON fields "Name" and "Data".
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LabeledData {
    @Expose
    @SerializedName("Data")
    public String data;

    @Expose
    @SerializedName("Name")
    public String name;

}
