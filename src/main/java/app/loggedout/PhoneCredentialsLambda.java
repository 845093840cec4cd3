/*
 * A suspend block run for each Credentials.Phone: when the credential holds a verification code,
 * it launches SendSmsLambda in the SignupViewModel's scope with that code, and a credential
 * without one is skipped. UserInfoFlowLambda attaches it to the phone verification events.
 */
package app.loggedout;

import au.com.valbetec.arch.auth.Credentials;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PhoneCredentialsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final SignupViewModel viewModel;

    public PhoneCredentialsLambda(SignupViewModel signupViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = signupViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PhoneCredentialsLambda phoneCredentialsLambda = new PhoneCredentialsLambda(this.viewModel, continuation);
        // The incoming credential is kept in L$0 on the new instance so that invokeSuspend can
        // read it.
        phoneCredentialsLambda.L$0 = obj;
        return phoneCredentialsLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PhoneCredentialsLambda) create((Credentials.Phone) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String verificationCode = ((Credentials.Phone) this.L$0).getVerificationCode();
        if (verificationCode != null) {
            SignupViewModel signupViewModel = this.viewModel;
            // launch with CoroutineStart.DEFAULT schedules the dispatch and returns at once, so
            // this block completes without waiting; EmptyCoroutineContext adds nothing to the
            // scope's own context.
            BuildersKt.launch(signupViewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendSmsLambda(signupViewModel, verificationCode, null));
        }
        return Unit.INSTANCE;
    }
}
