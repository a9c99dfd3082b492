package unnamed;

public class ReceiptSettings {
}
