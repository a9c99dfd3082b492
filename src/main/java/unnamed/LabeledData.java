package unnamed;

/**
 * JSON object with keys Data and Name.
 */
public class LabeledData {
    @JsonExposed
    @JsonName("Data")
    public String data;

    @JsonExposed
    @JsonName("Name")
    public String name;

}
