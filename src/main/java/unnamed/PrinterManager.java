package unnamed;

public class PrinterManager {
}
