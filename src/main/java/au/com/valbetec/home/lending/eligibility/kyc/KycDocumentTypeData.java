/*
 * Holds four int values for a document type option (icon, title, recommendation text and
 * recommendation icon) with value semantics: equals and hashCode use all four, and toString prints
 * each one by name.
 */
package au.com.valbetec.home.lending.eligibility.kyc;

import strings.Builders;

public final class KycDocumentTypeData {
    public final int icon;
    public final int recommendIcon;
    public final int recommendationText;
    public final int title;

    /**
     * Arguments come icon, title, recommendationText, recommendIcon, which is not the order the
     * fields are declared in; swapping two ints still compiles.
     */
    public KycDocumentTypeData(int icon, int title, int recommendationText, int recommendIcon) {
        this.icon = icon;
        this.title = title;
        this.recommendationText = recommendationText;
        this.recommendIcon = recommendIcon;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("KycDocumentTypeData(icon=");
        builder.append(this.icon);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", recommendationText=");
        builder.append(this.recommendationText);
        builder.append(", recommendIcon=");
        return Builders.appendAndBuild(builder, this.recommendIcon, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        // Identical references skip the field checks and return true.
        if (this != obj) {
            if (!(obj instanceof KycDocumentTypeData)) {
                return false;
            }
            KycDocumentTypeData kycDocumentTypeData = (KycDocumentTypeData) obj;
            if (this.icon != kycDocumentTypeData.icon || this.title != kycDocumentTypeData.title || this.recommendationText != kycDocumentTypeData.recommendationText || this.recommendIcon != kycDocumentTypeData.recommendIcon) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the multiply-by-31 chain, e.g. all four fields 1 gives ((1*31+1)*31+1)*31+1 =
        // 30784; larger values simply wrap on int overflow.
        return (((((this.icon * 31) + this.title) * 31) + this.recommendationText) * 31) + this.recommendIcon;
    }
}
