package dialog

import app.bank.linking.TypedIdentifiable
import au.com.valbetec.arch.view.FragmentContainerType

/**
 * What every dialog builder sets before it builds its dialog (written from its subclasses,
 * app.flow2.CustomDialogBuilder and MultipleChoiceBuilder): the screen the dialog is tracked as,
 * and the container it opens in (a dialog unless set otherwise).
 */
abstract class DialogBuilder {
    var screen: TypedIdentifiable? = null
    var containerType: FragmentContainerType = FragmentContainerType.DIALOG
}
