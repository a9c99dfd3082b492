package unnamed;

public class kof {
}
