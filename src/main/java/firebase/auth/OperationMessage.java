/*
 * Builds an OperationMessage from a two-element list: element 0 is an Integer ordinal into
 * NotStartedState and element 1 is a StringPair. For example, [1, pair] yields the second
 * constant. An out-of-range ordinal throws ArrayIndexOutOfBoundsException, and a null pair throws
 * IllegalStateException.
 */
package firebase.auth;

import java.util.ArrayList;

public final class OperationMessage {
    public NotStartedState operation;
    public StringPair data;

    public static OperationMessage fromList(ArrayList arrayList) {
        OperationMessage operationMessage = new OperationMessage();
        NotStartedState notStartedState = NotStartedState.values()[((Integer) arrayList.get(0)).intValue()];
        if (notStartedState == null) {
            throw new IllegalStateException("Nonnull field \"operation\" is null.");
        }
        operationMessage.operation = notStartedState;
        StringPair stringPair = (StringPair) arrayList.get(1);
        if (stringPair != null) {
            operationMessage.data = stringPair;
            return operationMessage;
        }
        throw new IllegalStateException("Nonnull field \"data\" is null.");
    }
}
