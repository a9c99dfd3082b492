package unnamed;

public interface gf {
}
