package unnamed;

public interface o8e {
}
