package unnamed;

public class JsonMapper {
}
