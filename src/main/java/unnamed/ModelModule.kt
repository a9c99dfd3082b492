package unnamed

/** The module that provides a Model (through ModelConverter). */
object ModelModule {
    fun provideModel(source: ModelSource): Model = Model(source)
}
