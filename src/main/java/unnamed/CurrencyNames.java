package unnamed;

public class CurrencyNames {
}
