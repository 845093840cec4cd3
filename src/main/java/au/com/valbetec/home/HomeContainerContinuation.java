package au.com.valbetec.home;

import aw.c_2;

import yv.a_2;

public final class HomeContainerContinuation extends c_2 {
    public int label;
    public HomeViewModel container;
    public Object result;
    public final HomeViewModel owner;

    public HomeContainerContinuation(HomeViewModel owner, a_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        //noinspection MagicConstant
        label |= (1 << 31);
        // Re-enters navigateAfterBankingCheck with this continuation after the result is stored
        // and the sign bit is set.
        return HomeViewModel.navigateAfterBankingCheck(owner, this);
    }
}
