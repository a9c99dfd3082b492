package scp;

/**
 * Stand-in for the code protector's boxed value: the state arrays that a constructor's helper
 * returns carry primitives in it, and the code reads the int as {@code i}.
 */
public final class Value {
    public final int i;

    public Value(int i) {
        this.i = i;
    }
}
