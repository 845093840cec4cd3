/*
 * Keeps the promotion list's views in public final fields, set once by the constructor after the
 * root and binding component go to ViewBinding; nothing here shows or hides any of them.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

import v4.ViewBinding;

/**
 * The promotions list (fragment_promotion_list): the views PromoListBinding passes, named by their ids.
 */
public abstract class PromotionListBinding extends ViewBinding {
    /**
     * Typed as plain View, as is animationPromoTopGradient, so only View methods reach either
     * without a cast.
     */
    public final View animationPromoBottomGradient;
    public final LottieAnimationView animationPromoCelebration;
    public final View animationPromoTopGradient;
    public final Button buttonEnterPromoCode;
    public final RecyclerView recyclerActivePromos;
    public final TextView textActivePromo;
    public final TextView textNoActivePromos;

    /**
     * textActivePromo and textNoActivePromos are adjacent TextViews, so passing them in the wrong
     * order compiles silently.
     */
    public PromotionListBinding(Object bindingComponent, View root, View animationPromoBottomGradient, LottieAnimationView animationPromoCelebration, View animationPromoTopGradient, Button buttonEnterPromoCode, RecyclerView recyclerActivePromos, TextView textActivePromo, TextView textNoActivePromos) {
        super(root, 0, bindingComponent);
        this.animationPromoBottomGradient = animationPromoBottomGradient;
        this.animationPromoCelebration = animationPromoCelebration;
        this.animationPromoTopGradient = animationPromoTopGradient;
        this.buttonEnterPromoCode = buttonEnterPromoCode;
        this.recyclerActivePromos = recyclerActivePromos;
        this.textActivePromo = textActivePromo;
        this.textNoActivePromos = textNoActivePromos;
    }
}
