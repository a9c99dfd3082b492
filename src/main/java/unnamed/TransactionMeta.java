package unnamed;

/**
 * The back end's metadata of one history transaction, kept with its entry
 * (Transaction2.OrderItem.getMeta); its fields come with the history screens that read them.
 */
public class TransactionMeta implements android.os.Parcelable {

    public TransactionMeta() {
    }

    public static final Creator<TransactionMeta> CREATOR = new Creator<TransactionMeta>() {
        @Override
        public TransactionMeta createFromParcel(android.os.Parcel in) {
            return new TransactionMeta();
        }

        @Override
        public TransactionMeta[] newArray(int size) {
            return new TransactionMeta[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int flags) {
    }
}
