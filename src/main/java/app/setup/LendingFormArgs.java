package app.setup;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/**
 * The navigation directions of a screen (written from its users: NavInstruction.To carries one,
 * and ToResetDestination, ForgotMobileDestination and CashOutNavDirections implement it with the
 * destination id and the argument bundle). It is Navigation's NavDirections under the names those
 * classes implement, so generated Directions and ActionOnlyNavDirections serve as well.
 */
public interface LendingFormArgs extends NavDirections {
    Bundle toBundle();

    int destinationId();

    @Override
    default int getActionId() {
        return destinationId();
    }

    @Override
    default Bundle getArguments() {
        return toBundle();
    }
}
