package app.dialog2;

import az.o1_2;

public interface StateHolder {
    o1_2 getDialogScope();
}
