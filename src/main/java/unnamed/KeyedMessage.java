/*
 * A message type with a number, two byte keys and an active flag, each tracked by its own presence
 * bit. A shared default instance is registered with ProtoMessage when the class loads. dispatch
 * answers ProtoMessage's numbered operations by returning a flag, a message descriptor, a new
 * instance, a builder or the default.
 */
package unnamed;

public final class KeyedMessage extends
        ProtoMessage implements
        ProtoMessageView {

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) (defaultInstance.createBuilder());
    }

    private static final KeyedMessage defaultInstance;

    static {
        defaultInstance = new KeyedMessage();
        ProtoMessage.registerDefault(KeyedMessage.class, defaultInstance);
    }

    public static KeyedMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dispatch(int op, Object arg1, Object arg2) {
        // Op codes are shifted down by one: op 1 gives (byte) 1, op 3 the message info, op 4 a new
        // message, op 5 a builder and op 6 the default instance. Any other op, including 2, throws
        // a NullPointerException through throw null.
        switch (op - 1) {
            case 0:
                return (byte) 1;

            case 2: {
                Object objects[] = new Object[5];
                java.lang.String info1;
                objects[0] = "";
                info1 = "";
                objects[1] = info1;
                java.lang.String info2;
                info2 = "";
                objects[2] = info2;
                java.lang.String info3;
                info3 = "";
                objects[3] = info3;
                java.lang.String info4;
                info4 = "";
                objects[4] = info4;

                return ProtoMessage.newMessageInfo((ProtoMessage) defaultInstance, "", objects);
            }
            case 3:
                return new KeyedMessage();

            case 4:
                return new MessageBuilder(null);

            case 5:
                return defaultInstance;

            default:
                throw null;
        }
    }

    /**
     * Bit 0 marks the number, bit 1 the primary key, bit 2 the secondary key and bit 3 the active
     * flag.
     */
    private int presenceBits;
    private int number_;

    public final boolean hasNumber() {
        return ((presenceBits & (1 << 0)) != 0);
    }

    public final int getNumber() {
        return number_;
    }

    public final void setNumber(int value) {
        presenceBits |= 1 << 0;
        number_ = value;
    }

    private ByteData primaryKey_;

    public final ByteData getPrimaryKey() {
        // An unset key reads as ByteData.empty() rather than null.
        return primaryKey_ == null ? ByteData.empty() : primaryKey_;
    }

    public final void setPrimaryKey(ByteData value) {
        // getClass() throws a NullPointerException on a null value before any state changes.
        value.getClass();
        primaryKey_ = value;
        presenceBits |= 1 << 1;
    }

    private ByteData secondaryKey_;

    public final boolean hasSecondaryKey() {
        return ((presenceBits & (1 << 2)) != 0);
    }

    public final ByteData getSecondaryKey() {
        return secondaryKey_ == null ? ByteData.empty() : secondaryKey_;
    }

    /**
     * Unlike setPrimaryKey, this accepts null, and the getter then reads it back as
     * ByteData.empty().
     */
    public final void setSecondaryKey(ByteData value) {
        presenceBits |= 1 << 2;
        secondaryKey_ = value;
    }

    private boolean active_;

    public final boolean hasActive() {
        return ((presenceBits & (1 << 3)) != 0);
    }

    public final boolean isActive() {
        return active_;
    }

    public final void setActive(boolean value) {
        presenceBits |= 1 << 3;
        active_ = value;
    }

}
