package unnamed;

public class MultibancoParams {
}
