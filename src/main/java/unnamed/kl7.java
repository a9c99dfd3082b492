package unnamed;

public class kl7 {
}
