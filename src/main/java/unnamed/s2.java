package unnamed;

/** Key of a in the view-model maps. */
public final class s2 {
    public static final String a = "com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.integrations.a";
}
