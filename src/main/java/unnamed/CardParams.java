package unnamed;

public class CardParams {
}
