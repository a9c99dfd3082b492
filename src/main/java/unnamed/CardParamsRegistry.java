package unnamed;

public class CardParamsRegistry {
}
