package unnamed;

public class om9 {
    public final gwh gwh;

    public om9(gwh gwh) {
        this.gwh = gwh;
    }
}
