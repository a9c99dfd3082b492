package unnamed;

public class ex {
}
