package unnamed;

public final class ModelConverter implements uid {
    public static Model provideModel(ModelSource source) {
        // Delegates to ModelModule.INSTANCE and passes the result through a4d.c.
        return a4d.c(ModelModule.INSTANCE.provideModel(source));
    }

    public ModelConverter() {
    }
}
