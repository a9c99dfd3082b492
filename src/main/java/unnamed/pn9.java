package unnamed;

/** Key of b in the view-model maps. */
public final class pn9 {
    public static final String a = "com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.loyalties.fail.b";
}
