package unnamed;

/** Key of c in the view-model maps. */
public final class lwg {
    public static final String a = "com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.surcharge.c";
}
