/*
 * Runs one of many unrelated jobs, picked by branch, on one argument and the two captured values
 * rest1 and rest2, each cast to the type that branch expects. The generic invoke either does the
 * work inline or casts the argument and passes it to a typed overload (ResourceContext,
 * NavOptionsBuilder, Throwable, SqlDatabase, BaseTextBinding), which switches on the same branch
 * again. The jobs include registering callbacks and returning disposers, resolving and caching
 * typefaces, logging edit commands, queuing paging loads, copying view-model states and binding
 * lending views. Any branch number not listed falls to the last case, a LendingDashboardState
 * copy.
 */
package platform

import adapters.ItemListBinder
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Choreographer
import android.view.View
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction.To
import au.com.valbetec.arch.view.ContainerScreen
import au.com.valbetec.basiq.viewmodels.OblaViaViewModel.State as OblaViaViewModelState
import au.com.valbetec.data.basiq.FinanceInstitutionsResponse
import au.com.valbetec.data.basiq.UserActionResponse
import au.com.valbetec.data.model.Currency
import au.com.valbetec.data.model.insights.CompareSaveInsight
import au.com.valbetec.data.model.user.MaterialChange
import au.com.valbetec.data.model.user.UserBankingDetails
import au.com.valbetec.home.blocker.ConsentRevokedBlockerViewModel.State as ConsentRevokedBlockerViewModelState
import au.com.valbetec.home.insights.InsightViewModel.State as InsightViewModelState
import au.com.valbetec.home.lending.LendingActivitiesFragment
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.home.lending.ProductCashOutSetting
import backstack.EntryState
import app.databinding2.BaseTextBinding
import bindings.DialogWithdrawalBinding
import bindings.LimitInfoBinding
import app.databinding2.RecyclerButtonsBinding
import cashout.CashOutRequestedEvent
import common.InstructionLambda
import common.SingleEvent
import app.lending.dashboard.BannerTransitionJob
import app.lending.dashboard.LendingDashboardState
import app.lending.dashboard.LinkClickableSpan
import database.SqlDatabase
import deferred.CompletedDeferred
import deferred.SessionScope
import destinations.DestinationSequences
import effects.DisposeAction
import effects.DisposeHandle
import font.DefaultFamily
import font.FontLoadHolder
import font.FontLoadHolder2
import font.FontLoadTarget
import font.FontRequest
import font.FontResult
import font.NamedFamily
import formatting.TextFormatter
import futures.DeferredHolder
import graphs.GraphUtils
import app.lending.LoanHistoryItem
import input.BackspaceEditCommand
import input.CommitTextCommand
import input.ComposingRegionCommand
import input.DeleteCodePointsCommand
import input.DeleteSurroundingCommand
import editor.EditCommand
import editor.EditCommandLog
import input.FinishComposingCommand
import input.SelectionCommand
import input.SetComposingTextCommand
import input.SharedLambdas
import input.TextInputConnection
import room.invalidation.InvalidationServiceBase
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import lambda.ComposableLambdaSupport
import lambda.DispatchLambdaHolder
import modifier.ModifierChain
import navigation.Destination
import navigation.DestinationGraph
import app.setup.NavController
import navigation.NavControllerHolder
import app.setup.NavEntry
import app.setup.NavOptionsBuilder
import app.dispatch2.DispatchLambda
import app.dispatch2.EventSink
import options.EntryOptionsLambda
import paging.LoadStatus
import paging.LoadType
import paging.PagingRefresher
import paging.PagingResult
import paging.PagingState
import paging.PendingLoad
import popup.PositionHolder
import popup.PositionProvider
import recycler.RecyclerSetup
import runtime.ResourceContext
import runtime.ResourceHandle
import runtime.StateHolder
import typeface.TypefaceFactory

// The roles merged into DispatchingFunction whose types the build does not hold (moved out, unchanged).
class DispatchingFunctionRoles(@JvmField val branch: Int, @JvmField val rest1: Any?, @JvmField val rest2: Any?) :
	Lambda<Any?>(1), Function1<Any?, Any?> {
	/**
	 * A branch routed to an overload keeps its number, so the overload's own when must list that
	 * same number. The return value is whatever the branch produces, or Unit for branches that
	 * only have side effects.
	 */
	override fun invoke(p1: Any?): Any? {
		when (branch) {
			// Branches 0, 1, 11, 13 and 14 go to the ResourceContext overload, which registers or
			// attaches something and returns the handle that undoes it.
			0 -> return invoke(p1 as ResourceContext)
			1 -> return invoke(p1 as ResourceContext)
			2 -> {
				p1 as SessionScope
				val b2 = rest1 as ProductLoaderHolder
				// The session scope is only cast and never read; the result pairs the loader
				// holder with a kind-4 DispatchLambda over the AuthManager.
				return CommitTaskState (b2, DispatchLambda(rest2 as AuthManager, 4))
			}
			3 -> {
				// Branches 3, 4, 5 and 17 are completion handlers: they take the failure cause,
				// null on normal completion, and always answer Unit.
				invoke(p1 as Throwable?)
				return Unit
			}
			4 -> {
				invoke(p1 as Throwable?)
				return Unit
			}
			5 -> {
				invoke(p1 as Throwable?)
				return Unit
			}
			6 -> {
				val o = p1 as ObserverHolder
				val b2 = rest1 as LoadLendingDataAction
				// A disposed action is left untouched, so content that arrives after disposal
				// never reaches the composition.
				if (!b2.disposed) {
					val lifecycle = o.lifecycleOwner.lifecycle
					val function = rest2 as Function2<*, *, *>
					// The newest function is stored before the lifecycle checks, so b2.content
					// holds it whichever path follows.
					b2.content = function
					// The first call only records the lifecycle and observes it. Later calls set
					// the composition's content at once, but only while the lifecycle is at least
					// CREATED; otherwise the function simply waits in b2.content.
					if (b2.addedLifecycle == null) {
						b2.addedLifecycle = lifecycle
						lifecycle.addObserver(b2)
					} else if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
						ComposableLambdaSupport.marker
						b2.composition.setContent(DispatchLambdaHolder(DeferredProductLoader(b2, function, 1), true, -2000640158))
					}
				}
				return Unit
			}
			7 -> {
				val function = p1 as Function1<*, *>
				val b2 = rest1 as FontLoadHolder
				val c = rest2 as FontRequest
				// Example: a null or default family with factory variant 0 gives
				// createTypeface(null, weight, style); variant 1 goes through the legacy factory
				// instead.
				val e1 = b2.resolver
				val a3 = c.fontFamily
				val z3 = a3 == null || a3 is DefaultFamily
				val a4 = e1.factory
				val c3 = c.fontStyle
				val b3 = c.fontWeight
				var result: Any? = null
				// A family that is neither default nor named leaves the result empty.
				run l1@{
					val o4: Any?
					if (z3) {
						o4 = when (a4.variant) {
							0 -> TypefaceFactory.createTypeface(null, b3, c3)
							else -> TypefaceFactory.createLegacyTypeface(null, b3, c3)
						}
					} else {
						if (a3 !is NamedFamily) return@l1
						o4 = when (a4.variant) {
							0 -> TypefaceFactory.createTypeface(a3.name, b3, c3)
							else -> {
								// Tries a weight-suffixed family name before falling back to the plain one.
								var d2 = a3.name
								var candidate: Any? = null
								// Weights are bucketed by hundreds. 100 gives 1, so "-thin" is
								// added; 300 gives "-light"; 500 gives "-medium"; 900 gives
								// "-black". 400 and 600 to 799 leave the name unchanged.
								val i1 = b3.weight / 100
								if (i1 >= 0 && i1 < 2) {
									d2 = d2 + "-thin"
								} else if (2 <= i1 && i1 < 4) {
									d2 = d2 + "-light"
								} else if (i1 != 4) {
									if (i1 == 5) {
										d2 = d2 + "-medium"
									} else if (!(6 <= i1 && i1 < 8) && (8 <= i1 && i1 < 11)) {
										d2 = d2 + "-black"
									}
								}
								// A typeface equal to the platform default for this weight and
								// style, or to the unnamed legacy typeface, counts as a miss. In
								// that case the plain family name is loaded instead.
								if (d2.length != 0) {
									val typeface = TypefaceFactory.createLegacyTypeface(d2, b3, c3)
									if (typeface != Typeface.create(Typeface.DEFAULT, kotlin.jvm.internal.p_2.X(b3, c3))
										&& typeface != TypefaceFactory.createLegacyTypeface(null, b3, c3)) {
										candidate = typeface
									}
								}
								candidate ?: TypefaceFactory.createLegacyTypeface(a3.name, b3, c3)
							}
						}
					}
					// The result is marked cacheable, the flag branch 8 reads when it decides
					// whether to store it.
					result = FontResult(o4, true)
				}
				// Only a family that is neither default nor named leaves result null here.
				if (result == null) {
					throw IllegalStateException("Could not load font")
				}
				return result
			}
			8 -> {
				val y = p1 as FontLoadTarget
				val b2 = rest1 as FontLoadHolder2
				val a2 = b2.lock
				// The holder's lock keeps put and remove for one request from interleaving with
				// other updates. A cacheable result is stored under its request; otherwise any
				// earlier entry for that request is dropped.
				synchronized (a2) {
					if ((y as FontResult).cacheable) b2.cache.put(rest2 as FontRequest, y)
					else b2.cache.remove(rest2 as FontRequest)
				}
				return Unit
			}
			9 -> {
				val h = p1 as EditCommand
				val b3 = StringBuilder()
				// The command identical to rest1 is marked with " > " and every other command gets
				// three spaces, so the lines align. Example: the current CommitTextCommand with
				// text "hi" and cursor 1 logs " > CommitTextCommand(text.length=2,
				// newCursorPosition=1)".
				b3.append(if ((rest1 as EditCommand?) === h) " > " else "   ")
				rest2 as EditCommandLog
				// Commit and set-composing commands print their text length rather than the text.
				// Other known commands use their own toString, and unknown subclasses print their
				// simple class name.
				val s1 = when (h) {
					is CommitTextCommand -> "CommitTextCommand(text.length=" + h.text.text.length +
							", newCursorPosition=" + h.newCursorPosition + ')'
					is SetComposingTextCommand -> "SetComposingTextCommand(text.length=" + h.text.text.length +
							", newCursorPosition=" + h.newCursorPosition + ')'
					is ComposingRegionCommand -> h.toString()
					is DeleteSurroundingCommand -> h.toString()
					is DeleteCodePointsCommand -> h.toString()
					is SelectionCommand -> h.toString()
					is FinishComposingCommand -> h.toString()
					is BackspaceEditCommand -> h.toString()
					else -> "Unknown EditCommand: " + (h::class.simpleName ?: "{anonymous EditCommand}")
				}
				b3.append(s1)
				return b3.toString()
			}
			10 -> {
				// The sink receives p1 chained with rest2, so p1's elements come first.
				val n = p1 as ModifierChain
				(rest1 as EventSink).setModifier(n.then(rest2 as ModifierChain))
				return Unit
			}
			11 -> return invoke(p1 as ResourceContext)
			12 -> {
				invoke(p1 as NavOptionsBuilder)
				return Unit
			}
			13 -> return invoke(p1 as ResourceContext)
			14 -> return invoke(p1 as ResourceContext)
			15 -> {
				// Returns true only when a new load was queued and may run. A pending request of
				// the same type just takes the newer paging state and yields false. A type that
				// requires a refresh (other than REFRESH itself) is queued but still yields false.
				val d = p1 as PagingResult
				val b = d.pendingRequests.find {
					it.loadType == rest1 as LoadType
				}
				val b2 = rest1 as LoadType
				val c = rest2 as PagingState
				if (b != null) {
					b.pagingState = c
					return false
				}
				// blockStates and errors are both indexed by the load type's ordinal.
				val a = d.blockStates[b2.ordinal]
				if (a == LoadStatus.REQUIRES_REFRESH && b2 != LoadType.REFRESH) {
					val c2 = d.pendingRequests
					val b3 = rest1 as LoadType
					val c3 = rest2 as PagingState
					c2.addLast(PendingLoad(b3, c3))
					return false
				}
				if (a == LoadStatus.UNBLOCKED || b2 == LoadType.REFRESH) {
					if (b2 == LoadType.REFRESH)
						// A refresh clears error slot 0 before the error check below.
						d.errors[0] = null
					// A load type with a recorded error is not queued, and the branch returns
					// false.
					if (d.errors[b2.ordinal] == null) {
						val c4 = d.pendingRequests
						val b4 = rest1 as LoadType
						val c5 = rest2 as PagingState
						c4.addLast(PendingLoad(b4, c5))
						return true
					}
				}
				return false
			}
			16 -> {
				val d = p1 as PagingResult
				// refreshAllowed works as a one-shot flag. It is cleared before the request, so
				// this branch starts a refresh only once until something sets the flag again.
				if (d.refreshAllowed) {
					d.refreshAllowed = false
					val b2 = rest1 as PagingRefresher
					val c = rest2 as PagingState
					b2.requestLoad(null, LoadType.REFRESH, c)
				}
				return Unit
			}
			17 -> {
				invoke(p1 as Throwable?)
				return Unit
			}
			18 -> {
				// Branches 18 and 19 run against the database through executeSql.
				return executeSql(p1 as SqlDatabase)
			}
			19 -> {
				return executeSql(p1 as SqlDatabase)
			}
			21 -> {
				val state = p1 as OblaViaViewModelState
				val b2 = rest1 as FinanceInstitutionsResponse
				// The state takes the full institution list, plus the institution whose id matches
				// the user action's institutionId, or null when none matches.
				val list = b2.institutions()
				val institutions = b2.institutions()
				val c = rest2 as UserActionResponse
				val selected = institutions.find {
					it.id() == c.institutionId()
				}
				return state.copy(financeInstitutions = list, selectedFinanceInstitution = selected)
			}
			23 -> {
				val state = p1 as InsightViewModelState
				val b2 = rest1 as CompareSaveInsight
				// categoriesList may be null; compareSaveList always comes from the insight
				// itself.
				return state.copy(compareSaveInsight = b2, categoriesList = rest2 as List<String>?, compareSaveList = b2.compareSaveList())
			}
			24 -> {
				// Branches 24 and 26 share bindItem: 24 expects a LendingActivitiesFragment in
				// rest1, and 26 falls to its other case with a LendingDashboardFragment.
				bindItem(p1 as BaseTextBinding)
				return Unit
			}
			25 -> {
				val x5 = p1 as DialogWithdrawalBinding
				x5.animationCelebration.visibility = View.VISIBLE
				// The success message shows the cash-out event's amount, formatted with
				// Currency.format(..., 3) like the other amounts here.
				val j = TextFormatter.format(R.string.label_withdrawal_success, Currency.format(Currency((rest1 as CashOutRequestedEvent).amount), 3))
				x5.message.text = j
				val c = rest2 as LendingDashboardFragment
				val v1 = (c.viewModel().state as LendingDashboardState).banner
				val w = x5.banner
				// The banner shows only when the dashboard state has one and it is enabled. The
				// state is read again to take its title and message.
				if (v1 != null && v1.isEnabled()) {
					val v2 = (c.viewModel().state as LendingDashboardState).banner!!
					w.container.visibility = View.VISIBLE
					w.title.text = v2.title()
					w.message.text = v2.message()
				} else w.container.visibility = View.GONE
				// The transition job is launched only after the dialog's views are filled, and it
				// receives the same binding.
				c.launch(BannerTransitionJob(c, x5, null))
				return Unit
			}
			26 -> {
				bindItem(p1 as BaseTextBinding)
				return Unit
			}
			27 -> {
				val e = p1 as LimitInfoBinding
				// The title is the fragment's label text, then rest2, then a question mark.
				e.title.text = ((rest1 as LendingDashboardFragment).context?.getText(R.string.label_why_current_limit)).toString() + (rest2 as String?) + "?"
				return Unit
			}
			28 -> {
				val u = p1 as RecyclerButtonsBinding
				val b2 = rest1 as LendingDashboardFragment
				val c = rest2 as MaterialChange
				// This branch only ever hides the banner; it never makes it visible.
				if (!c.showBanner()) u.banner.visibility = View.GONE
				u.title.text = c.title()
				u.subtitle.text = c.subtitle()
				val s1 = c.description()
				val t2 = u.description
				t2.text = s1
				val s2 = c.description()
				val t3 = t2
				val data = c.links()
				val t4 = SpannableString(s2)
				val fragment = b2
				// Each link key gets a LinkClickableSpan over the first occurrence of that key in
				// the description, and the span's click goes to the fragment.
				data.entries.forEach {
					t4.setSpan(LinkClickableSpan(it, fragment), s2.indexOf(it.key), s2.indexOf(it.key) + it.key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
				}
				// Without LinkMovementMethod the spans would not receive taps. The text is set as
				// SPANNABLE so the spans stay attached.
				t3.movementMethod = LinkMovementMethod.getInstance()
				t3.setText(t4, TextView.BufferType.SPANNABLE)
				val w2 = u.recycler!!
				val c2 = c.items()
				// The material change's items are bound through ItemListBinder kind 2.
				RecyclerSetup.setup(w2, ItemListBinder(c2, 2), null)
				return Unit
			}
			else -> {
				val n3 = p1 as LendingDashboardState
				// The cash-out setting and the container screen, either of which may be null, are
				// delivered together as one new SingleEvent.
				return n3.copy(notification = SingleEvent(Pair(rest1 as ProductCashOutSetting?, rest2 as ContainerScreen?)))
			}
		}
	}

	operator fun invoke(p1: NavOptionsBuilder) {
		when (branch) {
			12 -> {
				// The animations are always applied. The pop-up only happens when rest1 is a graph
				// and none of its hierarchy is the current destination's parent.
				p1.anim(SharedLambdas.animOptions)
				val f0 = rest1 as Destination?
				// Pops up to the start destination unless the current destination's parent is in the target's hierarchy.
				val c = f0 is DestinationGraph &&
						DestinationSequences.hierarchy(f0).none {
							it == (rest2 as NavController).currentDestination()?.parent
						}
				if (c) {
					// The pop-up target is the start destination of the controller's whole graph,
					// not of rest1.
					val h1 = GraphUtils.findStartDestination((rest2 as NavController).graph())
					p1.popUpTo(SharedLambdas.popUpToOptions, h1.id)
				}
			}
		}
	}

	operator fun invoke(p1: ResourceContext): ResourceHandle {
		when (branch) {
			// Branches 0 and 1 register on the application context, not the given one. The
			// returned DisposeAction, of kind 8 or 9, carries the same context and callbacks it
			// needs to undo the registration.
			0 -> {
				(rest1 as Context).applicationContext.registerComponentCallbacks(rest2 as ComponentCallbacksHolder)
				val s1 = DisposeAction(8, rest1, rest2)
				return s1
			}
			1 -> {
				(rest1 as Context).applicationContext.registerComponentCallbacks(rest2 as ComponentCallbacksHolder2)
				val s2 = DisposeAction(9, rest1, rest2)
				return s2
			}
			11 -> {
				val o = rest1 as PositionHolder
				o.setPositionProvider(rest2 as PositionProvider)
				o.updatePosition()
				// The provider is set and the position recomputed at once, before the handle is
				// returned.
				return DisposeHandle(2)
			}
			// The attach happens immediately, and DisposeHandle(3) is what the caller keeps.
			13 -> {
				(rest1 as NavControllerHolder).attach(rest2 as androidx.lifecycle.e0_2)
				return DisposeHandle(3)
			}
			else -> {
				// Branch 14 and any unlisted branch return a kind-11 DisposeAction over the state
				// holder and the entry state.
				val q3 = rest1 as StateHolder
				val g = rest2 as EntryState
				return DisposeAction(11, q3, g)
			}
		}
	}

	operator fun invoke(p1: Throwable?) {
		when (branch) {
			4 -> {
				run {
					// Branch 4 drops the frame callback from the holder's own list, under that
					// holder's lock.
					unregisterCallback()
				}
				return Unit
			}
			5 -> {
				run {
					val b2 = rest1 as FrameCallbackHolder2
					val c = rest2 as Choreographer.FrameCallback
					// Branch 5 removes the callback from the Choreographer itself.
					b2.choreographer.removeFrameCallback(c)
				}
				return Unit
			}
			3 -> {
				val b2 = rest1 as CommitTaskState
				// Under the lock, disposal is marked first. Then every connection still reachable
				// through its weak reference closes its open InputConnection and forgets it, and
				// the list is emptied. The size check guards the do-while, which would otherwise
				// read index 0 of an empty list.
				synchronized(b2.lock) {
					b2.disposed = true
					val connections = b2.connections
					val size = connections.size
					if (size > 0) {
						val content = connections.content
						var i = 0
						do {
							val connection = (content[i] as WeakReference<*>).get() as TextInputConnection?
							if (connection != null) {
								val inputConnection: InputConnection? = connection.inputConnection
								if (inputConnection != null) {
									connection.closeConnection(inputConnection)
									connection.inputConnection = null
								}
							}
						} while (++i < size)
					}
					// The session host is told of disposal only after the lock is released and the
					// connections are closed.
					b2.connections.clear()
				}
				(rest2 as AuthManager).session.host.onDisposed()
				return Unit
			}
			else -> {
				// Completes the holder's future from the outcome. A cancellation cancels it with
				// interruption, any other throwable sets it as the exception, and null sets the
				// deferred's completed value. attempted is set in every case, but the references
				// are cleared only when the future accepted the outcome.
				if (p1 != null) {
					if (p1 is CancellationException) {
						val holder = rest1 as DeferredHolder
						holder.attempted = true
						val future = holder.future
						if (future != null && future.delegate.cancel(true)) {
							holder.tag = null
							holder.future = null
							holder.cancellationFuture = null
						}
					} else {
						val holder = rest1 as DeferredHolder
						holder.attempted = true
						val future = holder.future
						if (future != null && future.delegate.setException(p1)) {
							holder.tag = null
							holder.future = null
							holder.cancellationFuture = null
						}
					}
				}
				else {
					val holder = rest1 as DeferredHolder
					val completed = (rest2 as CompletedDeferred).getCompleted()
					holder.attempted = true
					val future = holder.future
					if (future != null && future.delegate.set(completed)) {
						holder.tag = null
						holder.future = null
						holder.cancellationFuture = null
					}
				}
				return Unit
			}
		}
	}

	private fun unregisterCallback() {
		val b2 = rest1 as FrameCallbackHolder
		val c = rest2 as Choreographer.FrameCallback
		synchronized(b2.lock) { b2.frameCallbacks.remove(c) }
	}

	fun executeSql(db: SqlDatabase): Any? {
		when (branch) {
			18 -> {
				// rest1 is the statement and rest2 its bind arguments; the branch answers null.
				db.execSql(rest1 as String, rest2 as Array<Any?>)
				return null
			}
			else -> {
				val service = rest1 as InvalidationServiceBase
				db.query(null)
				throw NullPointerException()
			}
		}
	}

	/**
	 * Both cases bind the same fields from the loan history item. Fees show only for items that
	 * are not cash-outs, and the agreement button shows only for cash-outs, so exactly one of the
	 * two is visible.
	 */
	fun bindItem(binding: BaseTextBinding) {
		when (branch) {
			24 -> {
				val fragment = rest1 as LendingActivitiesFragment
				val item = rest2 as LoanHistoryItem
				binding.icon.setImageResource(item.iconResId)
				binding.title.text = item.title
				binding.date.text = item.date
				binding.amount.text = Currency.format(item.amount, 3)
				binding.fees.visibility = if (!item.cashOut) View.VISIBLE else View.GONE
				// The fee text comes from the underlying item's repaymentFee, formatted with the
				// same Currency style as the amount.
				binding.fees.text = TextFormatter.format(R.string.label_repayment_fee, Currency.format(Currency(item.item.repaymentFee()), 3))
				binding.status.text = item.item.status()
				binding.buttonAgreement.visibility = if (item.cashOut) View.VISIBLE else View.GONE
			}
			else -> {
				val fragment = rest1 as LendingDashboardFragment
				val item = rest2 as LoanHistoryItem
				binding.icon.setImageResource(item.iconResId)
				binding.title.text = item.title
				binding.date.text = item.date
				binding.amount.text = Currency.format(item.amount, 3)
				binding.fees.visibility = if (!item.cashOut) View.VISIBLE else View.GONE
				binding.fees.text = TextFormatter.format(R.string.label_repayment_fee, Currency.format(Currency(item.item.repaymentFee()), 3))
				binding.status.text = item.item.status()
				binding.buttonAgreement.visibility = if (item.cashOut) View.VISIBLE else View.GONE
			}
		}
	}
}
