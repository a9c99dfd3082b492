package unnamed

internal class CoroutineLiveData<T>(
    context: in3,
    timeoutInMs: Long,
    block: suspend l79<T>.() -> Unit,
) : jw9<T>() {

    private var m: b51<T>?

    init {
        val supervisorJob = nug.a(context.get(ec8.u))
        val scope = bo3.a(xx4.c().U0().plus(context).plus(supervisorJob))
        // The final lambda sets m to null; after that, w and x no longer forward to it.
        m = b51(this, block, timeoutInMs, scope) { m = null }
    }

    override fun w() {
        super.w()
        m?.h()
    }

    override fun x() {
        super.x()
        m?.g()
    }

    internal suspend fun clearSource() {

    }
}
