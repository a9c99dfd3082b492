package unnamed;

/** The models the app's parcel creators read. */
public final class ParcelModels {
    private ParcelModels() {
    }

    /** One boolean, read from field 1 by SingleBooleanParcelCreator. */
    public static final class BooleanParcelable {
        public final boolean value;

        public BooleanParcelable(boolean value) {
            this.value = value;
        }
    }
}
