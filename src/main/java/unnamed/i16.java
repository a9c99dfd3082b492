package unnamed;

public interface i16 {
}
