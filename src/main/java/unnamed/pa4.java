package unnamed;

import android.content.Context;

public class pa4 implements na4 {
    public final rph p0;
    public final Context p1;
    public final rx4 p2;
    public final dagger.Lazy<x74> p3;
    public final dagger.Lazy<pd5> p4;
    public final dagger.Lazy<cmf> p5;
    public final gmf p6;
    public final bih p7;
    public final y38 p8;
    public final r01 p9;
    public final hm7 p10;

    public pa4(rph p0, Context p1, rx4 p2, dagger.Lazy<x74> p3, dagger.Lazy<pd5> p4, dagger.Lazy<cmf> p5, gmf p6, bih p7, y38 p8, r01 p9, hm7 p10) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.p7 = p7;
        this.p8 = p8;
        this.p9 = p9;
        this.p10 = p10;
    }
}
