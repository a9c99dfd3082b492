package unnamed;

public class emi {
}
