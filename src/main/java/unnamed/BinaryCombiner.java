package unnamed;

public class BinaryCombiner implements BinaryOperation {
    public static final BinaryCombiner instance = new BinaryCombiner();

    @Override
    public Object invoke(Object o1, Object o2) {
        return ValueCombiner.combine((DataBlock) o1, (DataSpec) o2);
    }
}
