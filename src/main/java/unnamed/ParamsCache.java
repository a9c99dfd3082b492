package unnamed;

public class ParamsCache {
}
