/*
 * Carries one answer click for several kinds of survey answer view and applies it when run. Each
 * branch first updates the view, adapter or handler that owns the selection, then notifies an
 * optional listener, so the listener always sees the new selection already applied. The int kind
 * fixed at construction decides how the three untyped fields are cast. The caller must therefore
 * pair each kind with matching objects, or run throws ClassCastException.
 */
package app.survey;

import com.talsano.surveys.entities.models.TalsanoNpsAnswerOption;
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer;
import com.talsano.surveys.presentation.question.velrabex.micro.MicroVelraBexView;

import app.click.ClickAction;
import app.survey.micro.MicroShapeFragment;
import app.survey.micro2.HorizontalShapeAdapter;
import app.survey.micro2.SurveyQuestionContract;
import app.survey.micro2.VerticalShapeAdapter;
import app.survey.smiley.AnswerSelectedCallback;
import app.survey.smiley.AnswerSelectedListener;
import app.survey.smiley.FirstSmileyAnswerHandler;
import app.survey.smiley.PointAnswerHandler;
import app.survey.smiley.SecondSmileyAnswerHandler;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnswerSelectionRunnable extends ClickAction {
    /**
     * Callback notified after the selection is applied. It is a Function1 for kinds 0–2, an
     * AnswerSelectedListener for 3–4 and a MicroShapeFragment for 5–6. In the default branch it is
     * the MicroVelraBexView itself and is not null-checked.
     */
    public final Object listener;
    /**
     * The chosen answer for kinds 0–6: a TalsanoNpsAnswerOption for 0–2 and a QuestionPointAnswer
     * otherwise. In the default branch it is instead the String key used to look the answer up.
     */
    public final Object payload;
    /**
     * Object whose selection state changes: an adapter or handler for kinds 0–6, or a Map from
     * String keys to QuestionPointAnswer in the default branch.
     */
    public final Object receiver;

    // Selects which answer view this click belongs to and how the fields are read
    public final int kind;

    /**
     * Stores the fields without checks, so a mismatch with kind surfaces only when run executes.
     */
    public AnswerSelectionRunnable(Object receiver, Object payload, Object listener, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Any kind outside 0 to 6, such as 7 or -1, falls through to the default map lookup.
        switch (this.kind) {
            // NPS cases 0, 1 and 2 differ only in the adapter class being cast. A null listener
            // just skips the callback.
            case 0: {
                NpsHorizontalAdapter adapter = (NpsHorizontalAdapter) this.receiver;
                TalsanoNpsAnswerOption answer = (TalsanoNpsAnswerOption) this.payload;
                adapter.selectAnswer(answer);
                Function1 function = (Function1) this.listener;
                if (function != null) {
                    function.invoke(answer);
                }
                return;
            }
            case 1: {
                NpsPortraitHorizontalAdapter adapter = (NpsPortraitHorizontalAdapter) this.receiver;
                TalsanoNpsAnswerOption answer = (TalsanoNpsAnswerOption) this.payload;
                adapter.selectAnswer(answer);
                Function1 function = (Function1) this.listener;
                if (function != null) {
                    function.invoke(answer);
                }
                return;
            }
            case 2: {
                NpsVerticalAdapter adapter = (NpsVerticalAdapter) this.receiver;
                TalsanoNpsAnswerOption answer = (TalsanoNpsAnswerOption) this.payload;
                adapter.selectAnswer(answer);
                Function1 function = (Function1) this.listener;
                if (function != null) {
                    function.invoke(answer);
                }
                return;
            }
            // Smiley cases 3 and 4 reach the handler through the PointAnswerHandler type. The
            // listener must actually be an AnswerSelectedListener, not merely an
            // AnswerSelectedCallback, or the cast throws.
            case 3: {
                PointAnswerHandler handler = (FirstSmileyAnswerHandler) this.receiver;
                QuestionPointAnswer answer = (QuestionPointAnswer) this.payload;
                handler.handleAnswer(answer);
                AnswerSelectedCallback answerSelectedListener = (AnswerSelectedCallback) this.listener;
                if (answerSelectedListener != null) {
                    ((AnswerSelectedListener) answerSelectedListener).onAnswerSelected(answer);
                }
                return;
            }
            case 4: {
                PointAnswerHandler handler = (SecondSmileyAnswerHandler) this.receiver;
                QuestionPointAnswer answer = (QuestionPointAnswer) this.payload;
                handler.handleAnswer(answer);
                AnswerSelectedCallback answerSelectedListener = (AnswerSelectedCallback) this.listener;
                if (answerSelectedListener != null) {
                    ((AnswerSelectedListener) answerSelectedListener).onAnswerSelected(answer);
                }
                return;
            }
            case 5: {
                HorizontalShapeAdapter adapter = (HorizontalShapeAdapter) this.receiver;
                QuestionPointAnswer answer = (QuestionPointAnswer) this.payload;
                // Shape adapters keep the selection in a public field. notifyDataSetChanged after
                // the assignment makes all items rebind, so they redraw against the new selection.
                adapter.selectedAnswer = answer;
                adapter.notifyDataSetChanged();
                // A non-null callback must be a MicroShapeFragment for the notification cast to
                // succeed.
                SurveyQuestionContract callback = (SurveyQuestionContract) this.listener;
                if (callback != null) {
                    ((MicroShapeFragment) callback).onAnswerSelected(answer);
                }
                return;
            }
            // Same steps as case 5, applied to the vertical shape adapter.
            case 6: {
                VerticalShapeAdapter adapter = (VerticalShapeAdapter) this.receiver;
                QuestionPointAnswer answer = (QuestionPointAnswer) this.payload;
                adapter.selectedAnswer = answer;
                adapter.notifyDataSetChanged();
                SurveyQuestionContract callback = (SurveyQuestionContract) this.listener;
                if (callback != null) {
                    ((MicroShapeFragment) callback).onAnswerSelected(answer);
                }
                return;
            }
            default: {
                // Looks the answer up by the String payload. If the key is absent or maps to null,
                // the click changes nothing and fires no callback.
                QuestionPointAnswer answer = (QuestionPointAnswer) ((Map) this.receiver).get((String) this.payload);
                if (answer != null) {
                    // Here the listener must be non-null. The view records the selection and also
                    // supplies its own onAnswerSelected callback. That callback is read at run
                    // time, so one set after this object was built is still used.
                    MicroVelraBexView view = (MicroVelraBexView) this.listener;
                    view.selectAnswer(answer);
                    Function1<QuestionPointAnswer, Unit> onAnswerSelected = view.getOnAnswerSelected();
                    if (onAnswerSelected != null) {
                        onAnswerSelected.invoke(answer);
                    }
                }
                return;
            }
        }
    }
}
