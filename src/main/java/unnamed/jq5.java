package unnamed;

public class jq5 {
}
