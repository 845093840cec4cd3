/*
 * Coroutine block over a scope that, when run, passes two new blocks to ju.d_2.C0 with that same
 * scope. The first is built by EmailListCollectBlock and the second by EmailListUpdateBlock, each
 * from the captured list and email and each wrapped in an EmailBoundBlock with the email. create
 * makes a fresh copy holding the same list and email and stores its first argument as scope.
 * invoke calls create and then invokeSuspend, so the scope is set before it is read.
 */
package au.com.valbetec.loggedout.view.emailregistration;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import xy.g0_2;

public final class EmailRegistrationFormContinuation extends aw.i_2 implements Function2 {
    public Object scope;
    public final List $expectedFormEmail;
    public final EmailRegistrationFormEmail $email;

    public EmailRegistrationFormContinuation(List list, EmailRegistrationFormEmail email, yv.a_2 continuation) {
        super(2, continuation);
        this.$expectedFormEmail = list;
        this.$email = email;
    }

    @Override
    public final yv.a_2 create(Object obj, yv.a_2 continuation) {
        EmailRegistrationFormContinuation formContinuation = new EmailRegistrationFormContinuation(this.$expectedFormEmail, this.$email, continuation);
        formContinuation.scope = obj;
        return formContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((EmailRegistrationFormContinuation) create(obj, (yv.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        uv.q_2.b(obj);
        // The cast throws ClassCastException unless create received a g0_2.
        g0_2 coroutineScope = (g0_2) this.scope;
        List list = this.$expectedFormEmail;
        EmailRegistrationFormEmail email = this.$email;
        // Both blocks are launched in the same scope, each wrapped together with the email
        EmailListCollectBlock collectBlock = new EmailListCollectBlock(list, email, null);
        ju.d_2.C0(coroutineScope, null, null, new EmailBoundBlock(email, collectBlock, null), 3);
        EmailListUpdateBlock updateBlock = new EmailListUpdateBlock(list, email, null);
        ju.d_2.C0(coroutineScope, null, null, new EmailBoundBlock(email, updateBlock, null), 3);
        return Unit.INSTANCE;
    }
}
