package unnamed

/**
 * A no-op implementation of TargetResolver that returns null for all targets.
 */
class NoOpTargetResolver : TargetResolver {
    /**
     * Accepts any target and always returns null, so callers must handle no result.
     */
    override fun resolveTarget(target: Any): String? {
        return null
    }
}
