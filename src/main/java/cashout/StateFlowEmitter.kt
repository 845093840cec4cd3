/*
 * Relays values from several upstream flows into a single untyped FlowCollector, with one emitter
 * instance per upstream and the index chosen at construction fixing how every value is handled.
 * Values come either from screen states (cash-out, eligibility, lending dashboard, bank details),
 * Unit events or Boolean signals. Each state is cast to its concrete type and one field is read
 * from it. Each Unit event becomes a small integer position. Boolean signals pass through only
 * when true.
 */
package cashout

import app.lending.dashboard.LendingDashboardState
import app.state.BaseState
import au.com.valbetec.home.lending.cashoutflow.CashOutViewModel
import app.lending2.EligibilityViewModel
import au.com.valbetec.home.lending.eligibility.bankdetails.BankDetailsViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards upstream values to [collector]; [index] picks how each value is mapped
 * (state field, fixed position for a Unit event, or a Boolean passed on only when true).
 */
class StateFlowEmitter(private val collector:FlowCollector<Any?>,private val index:Int):FlowCollector<Any>{
    /**
     * Runs once per upstream value and suspends until the downstream collector has accepted the
     * mapped value; branches that filter a value emit nothing and return at once.
     */
    override suspend fun emit(value: Any) {
        // The index never changes for an instance, so every call takes the same branch; a value
        // whose runtime type does not match that branch's cast throws ClassCastException out of
        // emit.
        when(index){

            // Forwards the repayment adapter items unchanged, so the downstream receives the same
            // items the state holds.
            0->{
                val substate=value as BaseState
                val state=substate as CashOutViewModel.State
                val field=state.repaymentAdapterItems
                collector.emit(field)
            }
            // Emits a flag rather than the selection itself: true when selectedInstallments is set
            // and false when it is null.
            1->{
                val substate=value as BaseState
                val state=substate as CashOutViewModel.State
                val field=state.selectedInstallments
                collector.emit(field!=null)
            }
            // Unit carries no data, so the emitted number is the only payload; the groups 2–5,
            // 7–10, 11–14 and 18–21 each map their events to 0, 1, 2, 3, so index 9 emits 2.
            2->{
                val field=value as Unit
                collector.emit(0)
            }
            3->{
                val field=value as Unit
                collector.emit(1)
            }
            4->{
                val field=value as Unit
                collector.emit(2)
            }
            5->{
                val field=value as Unit
                collector.emit(3)
            }
            // A false value is dropped, so the downstream sees only true; each further true is
            // passed on again, not just the first.
            6->{
                val field=value as Boolean
                if(field){
                    collector.emit(field)
                }
            }
            7->{
                val field=value as Unit
                collector.emit(0)
            }
            8->{
                val field=value as Unit
                collector.emit(1)
            }
            9->{
                val field=value as Unit
                collector.emit(2)
            }
            10->{
                val field=value as Unit
                collector.emit(3)
            }
            11->{
                val field=value as Unit
                collector.emit(0)
            }
            12->{
                val field=value as Unit
                collector.emit(1)
            }
            13->{
                val field=value as Unit
                collector.emit(2)
            }
            14->{
                val field=value as Unit
                collector.emit(3)
            }
            // Unlike the Boolean signal branches, these state fields are forwarded whatever their
            // value, false included.
            15->{
                val substate=value as BaseState
                val state=substate as CashOutViewModel.State
                val field=state.doneWithTraSummeryLoading
                collector.emit(field)
            }
            16->{
                val substate=value as BaseState
                val state=substate as CashOutViewModel.State
                val field=state.showGenericErrorDialog
                collector.emit(field)
            }
            17->{
                val field=value as Boolean
                if(field){
                    collector.emit(field)
                }
            }
            18->{
                val field=value as Unit
                collector.emit(0)
            }
            19->{
                val field=value as Unit
                collector.emit(1)
            }
            20->{
                val field=value as Unit
                collector.emit(2)
            }
            21->{
                val field=value as Unit
                collector.emit(3)
            }
            22->{
                val substate=value as BaseState
                val state=substate as EligibilityViewModel.State
                val field=state.milestone
                collector.emit(field)
            }
            23->{
                val substate=value as BaseState
                val state=substate as LendingDashboardState
                val field=state.lendingOverview
                collector.emit(field)
            }
            // This branch casts straight to the bank details state without the BaseState step, and
            // it skips a null bankDetailsInput, so the downstream never receives null from it.
            24->{
                val state=value as BankDetailsViewModel.State
                val field=state.bankDetailsInput
                if(field!=null){

                    collector.emit(field)
                }
            }
            // Forwards bankAccountDetails as it is, null included.
            25->{
                val substate=value as BaseState
                val state=substate as BankDetailsViewModel.State
                val field=state.bankAccountDetails
                collector.emit(field)
            }
            // Indices 26 to 28 repeat the true-only filter of indices 6 and 17.
            26->{
                val field=value as Boolean
                if(field){
                    collector.emit(field)
                }
            }
            27->{
                val field=value as Boolean
                if(field){
                    collector.emit(field)
                }
            }
            28->{
                val field=value as Boolean
                if(field){
                    collector.emit(field)
                }
            }
            else->{
                // Any index outside 0 to 28, including a negative one, lands here and must receive
                // Boolean values.
                val field=value as Boolean
                if(field){
                    collector.emit(field)
                }
            }
        }
    }
}
