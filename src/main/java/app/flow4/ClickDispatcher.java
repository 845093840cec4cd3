/*
 * Routes a click by kind. Kind 0 handles the promo code button: first is the promo view state,
 * second the EnterPromoCodeFragment and third the text input binding, and the click either
 * launches an apply action with the typed code or clears an applied code. Kind 1 and every other
 * kind forward the three stored objects and the clicked view to outside handlers.
 */
package app.flow4;

import android.text.Editable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import au.com.valbetec.arch.EventIdentifier$ButtonTapped;
import au.com.valbetec.arch.TrackingElement$Event;
import au.com.valbetec.home.profile.promotion.enter.EnterPromoCodeFragment;
import au.com.valbetec.home.profile.promotion.enter.EnterPromoViewModel$State;
import au.com.valbetec.tracking.ActionNames;

import io.intercom.android.sdk.blocks.VideoFile;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import app.databinding2.AbstractTextInputBinding;

import app.profile.delete.ViewStateReducer;

public final class ClickDispatcher implements View.OnClickListener {
    public final Object first;
    public final int kind;
    public final Object second;
    public final Object third;

    public ClickDispatcher(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (this.kind) {
            case 0:
                EnterPromoViewModel$State enterPromoViewModel$State = (EnterPromoViewModel$State) obj3;
                EnterPromoCodeFragment enterPromoCodeFragment = (EnterPromoCodeFragment) obj2;
                AbstractTextInputBinding abstractTextInputBinding = (AbstractTextInputBinding) obj;
                // No promotion applied yet: apply the entered code, otherwise clear it
                if (enterPromoViewModel$State.getPromotion() == null) {
                    // A null Editable becomes the text "null" through String.valueOf, and that
                    // text is then sent on as the code.
                    String valueOf = String.valueOf(abstractTextInputBinding.inputField.getText());
                    KProperty[] kPropertyArr = EnterPromoCodeFragment.properties;
                    enterPromoCodeFragment.launchInScope(new ApplyPromoCodeAction(enterPromoCodeFragment, valueOf, (Continuation) null));
                    return;
                }
                // Clearing is first tracked as a button tap event, then the field is emptied and
                // promoStateCleared is dispatched to the view model.
                EventIdentifier$ButtonTapped eventIdentifier$ButtonTapped = new EventIdentifier$ButtonTapped(ActionNames.CLEAR_PROMO_CODE);
                KProperty[] kPropertyArr = EnterPromoCodeFragment.properties;
                enterPromoCodeFragment.trackEvent(new TrackingElement$Event(eventIdentifier$ButtonTapped));
                Editable text = abstractTextInputBinding.inputField.getText();
                // getText can return null, so the field is cleared only when it has an Editable.
                if (text != null) {
                    text.clear();
                }
                enterPromoCodeFragment.getViewModel2().dispatch(ViewStateReducer.promoStateCleared);
                return;
            case 1:
                // Kind 1 casts first to an ImageView, second to a WebView and third to a String,
                // then passes them with the clicked view.
                VideoFile.a((ImageView) obj3, (WebView) obj2, (String) obj, view);
                return;
            default:
                // Every kind other than 0 and 1 lands here, not only 2, with first, second and
                // third cast to their types and passed with the clicked view.
                DatePickerQuestionKt.b((com.google.android.material.timepicker.k_2) obj3, (Answer) obj2, (Function1) obj, view);
                return;
        }
    }
}
