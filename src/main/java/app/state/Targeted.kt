package app.state

/**
 * A load aimed at one of a screen's targets (its primary button, ...): the same load, reporting the
 * target as its state, which the screen's binder maps to the view that shows it (written from its
 * caller, app.slideshow's e-mail registration reducer).
 */
data class Targeted(val session: Session, val target: LoadingTarget) : Session() {
    override fun getState(): LoadingTarget = target
    override fun isReady(): Boolean = session.isReady
}

fun Session.withTarget(target: LoadingTarget): Session = Targeted(this, target)
