package unnamed;

/** Key of b in the view-model maps. */
public final class lqf {
    public static final String a = "com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.batches.b";
}
