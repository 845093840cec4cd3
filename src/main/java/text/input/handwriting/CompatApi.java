/*
 * Static helpers that call the class-checked Bundle, Parcel and Intent getters and newer text and
 * input framework constructors, so callers keep one call site per framework API. The Bundle and
 * Intent getters each name their key and expected class, and return null when the key is absent or
 * the stored value has another class.
 */
package text.input.handwriting;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcel;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;

import com.talsano.surveys.entities.models.TalsanoNpsAnswerOption;
import com.talsano.surveys.entities.survey.SurveyMessages;
import com.talsano.surveys.entities.survey.questions.SurveyPoint;
import com.talsano.surveys.entities.survey.surveyLogic.form.SurveyPointFormLogic;

import java.io.Serializable;
import java.util.ArrayList;

import micro.multiple.AnswerItem;
import config.SurveyConfig;

public abstract class CompatApi {
    public static PackageManager.ResolveInfoFlags newResolveInfoFlags() {
        // A flags value of 0 requests no extra resolve options.
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics createBoringMetrics(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDir) {
        // The true argument turns on fallback line spacing while measuring; null metrics lets the
        // call allocate a new Metrics, and the result is null when the text cannot be laid out as
        // a single boring line.
        return BoringLayout.isBoring(charSequence, textPaint, textDir, true, null);
    }

    public static BoringLayout createBoringLayout(CharSequence text, TextPaint paint, int width, Layout.Alignment alignment, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt ellipsize, int ellipsizedWidth, boolean useFallbackLineSpacing) {
        // Passes every argument unchanged to the BoringLayout constructor that takes the fallback
        // line spacing flag.
        return new BoringLayout(text, paint, width, alignment, spacingMult, spacingAdd, metrics, includePad, ellipsize, ellipsizedWidth, useFallbackLineSpacing);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static Serializable getSavedInputs(Bundle bundle) {
        // With Object.class as the class filter, any Serializable saved under SAVED_INPUTS is
        // returned.
        return bundle.getSerializable("SAVED_INPUTS", (Class) Object.class);
    }

    public static Object getClientCallbackMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static Object getSurveyPoint(Bundle bundle) {
        return bundle.getParcelable("SURVEY_POINT", SurveyPoint.class);
    }

    public static Object readSurveyPoint(Parcel parcel, ClassLoader loader) {
        // The loader resolves the stored class; a value of a class other than SurveyPoint makes
        // the read fail instead of returning it.
        return parcel.readParcelable(loader, SurveyPoint.class);
    }

    public static ArrayList getAnswerItems(Bundle bundle) {
        return bundle.getParcelableArrayList("ANSWER_ITEMS", AnswerItem.class);
    }

    public static void readAnswerList(Parcel in, ArrayList list, ClassLoader loader) {
        // Appends the items read from the parcel to the given list, checking each against
        // SurveyPointFormLogic.
        in.readList(list, loader, SurveyPointFormLogic.class);
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        // Mutates the builder in place, so the caller keeps using its own reference.
        builder.setLineBreakConfig(lineBreakConfig);
    }

    public static Serializable getSelectedAnswer(Bundle savedInstanceState) {
        // Null when nothing was saved under the key or the value is not a
        // TalsanoNpsAnswerOption.
        return savedInstanceState.getSerializable("SELECTED_ANSWER", TalsanoNpsAnswerOption.class);
    }

    public static Object getConfig(Bundle savedInstanceState) {
        // Reads the SurveyConfig saved under the key config, or null.
        return savedInstanceState.getParcelable("config", SurveyConfig.class);
    }

    public static Object readSurveyMessages(Parcel parcel, ClassLoader classLoader) {
        return parcel.readParcelable(classLoader, SurveyMessages.class);
    }
}
