// Stand-in for reCAPTCHA's client (the reCAPTCHA SDK is not served by the registry): there is no challenge
// on this machine, so every action gets a fresh token at once.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class RecaptchaTasksClient {
    public Task<String> executeTask(RecaptchaAction action) {
        return Tasks.forResult(action + "." + UUID.randomUUID());
    }
}
