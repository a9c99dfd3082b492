package unnamed;

/** A payment transaction as the presenters read it. */
public class Transaction {
    private OperationType type;
    private String reference;
    private String saleRef;
    private String message;
    private String notes;
    private long time;
    private int number;
    private boolean voided;
    private boolean approved;

    public OperationType getType() {
        return type;
    }

    public void setType(OperationType type) {
        this.type = type;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    /** The reference of the sale that this transaction refers to. */
    public String getSaleRef() {
        return saleRef;
    }

    public void setSaleRef(String saleRef) {
        this.saleRef = saleRef;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /** The transaction's time; 0 when none is set. */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isVoided() {
        return voided;
    }

    public void setVoided(boolean voided) {
        this.voided = voided;
    }

    public boolean isApproved() {
        return approved;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }
}
