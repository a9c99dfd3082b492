package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public class CenterCropTransformation extends r31 {
    /**
     * The cache digest uses Glide's own CenterCrop class name, so keys match those of Glide's
     * CenterCrop transformation.
     */
    public static final byte[] CENTER_CROP_ID = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(xp8.a_4);

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(CENTER_CROP_ID);
    }

    @Override
    public Bitmap transform(o31 pool, Bitmap toTransform, int outWidth, int outHeight) {
        return cxh.b(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by type alone, which fits the fixed digest, so every instance shares one
        // constant hash.
        return o instanceof CenterCropTransformation;
    }

    @Override
    public int hashCode() {
        return -599754482;
    }
}
