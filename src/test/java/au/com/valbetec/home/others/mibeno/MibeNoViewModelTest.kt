package au.com.valbetec.home.others.mibeno

import au.com.valbetec.home.lending.eligibility.FormsOnStandIn
import app.state.Indeterminate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The reindeer game (issue 7, job 12) against the backend stand-in: the event's reindeer, a wrong
 * guess, a right one, and a guess once the game is won, which the server refuses.
 */
@RunWith(RobolectricTestRunner::class)
class MibeNoViewModelTest : FormsOnStandIn() {

    @Test
    fun guessesAreCountedUntilTheRightReindeerIsNamed() {
        val vm = MibeNoViewModel()
        vm.startMibeNo().result()
        assertEquals(12, vm.state.deers.size)
        assertEquals(3, vm.state.event!!.remainingGuessCount)

        vm.submitGuess("Rudolph").result()
        assertEquals(false, vm.state.guessResult!!.value)
        assertEquals(2, vm.state.event!!.remainingGuessCount)

        vm.submitGuess("dasher").result()
        assertEquals(true, vm.state.guessResult!!.value)
        assertEquals("Dasher", vm.state.event!!.winningGuess)
        assertEquals("Dasher", vm.state.deers.first()!!.name)
        assertNull(vm.state.errorInstruction.error)

        // The game is won: one more guess is refused and the error is the screen's.
        vm.submitGuess("Vixen").result()
        assertNotNull(vm.state.errorInstruction.error)
        assertEquals(Indeterminate(false), vm.state.loading)
    }
}
