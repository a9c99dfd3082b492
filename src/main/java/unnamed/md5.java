package unnamed;

public class md5 {
}
