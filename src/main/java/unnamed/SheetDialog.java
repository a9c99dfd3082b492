package unnamed;

/** A dialog shown as a sheet; Action is what one of its buttons runs. */
public class SheetDialog {
    public interface Action {
    }
}
