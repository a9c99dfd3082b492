package unnamed;

public class rdi {
    public rdi() {
    }
}
