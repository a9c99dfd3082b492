package unnamed;

public class ResellerParams {
}
