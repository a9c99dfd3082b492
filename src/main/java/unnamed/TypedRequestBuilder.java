/*
 * A Glide TransitionOptions subtype whose equals also requires the other object to be of this
 * class. It therefore never equals another TransitionOptions subclass with the same settings.
 */
package unnamed;

import com.bumptech.glide.TransitionOptions;

public final class TypedRequestBuilder<TranscodeType> extends TransitionOptions<TypedRequestBuilder<TranscodeType>, TranscodeType> {
    @Override
    public boolean equals(Object o) {
        return o instanceof TypedRequestBuilder && super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
