package unnamed;

public class av6 {
}
