package unnamed;

public final class tk0 extends msc {
    public final ij5 event;

    public final long id;

    public final zyh transportContext;

    public tk0(long id, zyh transportContext, ij5 event) {
        this.id = id;
        // Both references are checked here, so equals and hashCode can dereference them without
        // null checks.
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        this.transportContext = transportContext;
        if (event == null) {
            throw new NullPointerException("Null event");
        }
        this.event = event;
    }

    @Override
    public ij5 b() {
        return this.event;
    }

    @Override
    public long c() {
        return this.id;
    }

    @Override
    public zyh d() {
        return this.transportContext;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares with any msc through its accessors, so a different msc with the same id,
        // context and event counts as equal.
        if (obj instanceof msc) {
            msc other = (msc) obj;
            if (this.id == other.c() && this.transportContext.equals(other.d()) && this.event.equals(other.b())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        long id = this.id;
        // Folds the 64-bit id into an int, then mixes in each field with the multiplier 1000003.
        return ((((((int) (id ^ (id >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
    }

    @Override
    public String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
