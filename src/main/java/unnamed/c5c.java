package unnamed;

public class c5c {
}
