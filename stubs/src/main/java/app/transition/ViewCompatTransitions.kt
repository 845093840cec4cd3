// Stand-in (missing from the tree), written from its callers (app/util/view/CardViewUtils and the
// matrix rows): the transition a card runs when its content changes, the platform's automatic one.
package app.transition

import android.transition.AutoTransition

class ViewCompatTransitions : AutoTransition()
