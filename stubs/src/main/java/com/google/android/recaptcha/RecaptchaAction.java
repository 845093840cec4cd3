// Stand-in for reCAPTCHA's action name (the reCAPTCHA SDK is not served by the registry).
package com.google.android.recaptcha;

public final class RecaptchaAction {
    private final String action;

    private RecaptchaAction(String action) {
        this.action = action;
    }

    public static RecaptchaAction custom(String action) {
        return new RecaptchaAction(action);
    }

    @Override
    public String toString() {
        return action;
    }
}
