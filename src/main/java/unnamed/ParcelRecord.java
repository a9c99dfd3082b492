package unnamed;

/** The record ParcelCreator reads from a parcel: four strings (fields 1, 2, 4 and 6) and a flag (field 5). */
public final class ParcelRecord {
    public final String first;
    public final String second;
    public final String third;
    public final boolean flag;
    public final String fourth;

    public ParcelRecord(String first, String second, String third, boolean flag, String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
    }
}
