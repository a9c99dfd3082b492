/*
 * Implements na4 while extending InterAppRouter, which lets ot0.h cast an na4 value to
 * InterAppRouter; it keeps eleven collaborators, three of them behind dagger.Lazy.
 */
package unnamed;

import android.content.Context;

public class pa4 extends InterAppRouter implements na4 {
    public final rph rph;
    public final Context context;
    public final rx4 rx4;
    /**
     * x74, pd5 and cmf are built on the first get of their Lazy, not when pa4 is constructed.
     */
    public final dagger.Lazy<x74> x74Lazy;
    public final dagger.Lazy<pd5> pd5Lazy;
    public final dagger.Lazy<cmf> cmfLazy;
    public final gmf gmf;
    public final bih bih;
    public final y38 y38;
    public final r01 r01;
    public final hm7 hm7;

    public pa4(rph rph, Context context, rx4 rx4, dagger.Lazy<x74> x74Lazy, dagger.Lazy<pd5> pd5Lazy, dagger.Lazy<cmf> cmfLazy, gmf gmf, bih bih, y38 y38, r01 r01, hm7 hm7) {
        this.rph = rph;
        this.context = context;
        this.rx4 = rx4;
        this.x74Lazy = x74Lazy;
        this.pd5Lazy = pd5Lazy;
        this.cmfLazy = cmfLazy;
        this.gmf = gmf;
        this.bih = bih;
        this.y38 = y38;
        this.r01 = r01;
        this.hm7 = hm7;
    }
}
