package au.com.valbetec.arch.view;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public abstract class ContainerScreen {
    @NotNull
    public static final String KEY_TYPE = "type";
    private final String screenName;
    @NotNull
    private final FragmentContainerType containerType;

    public ContainerScreen(String screenName) {
        this.screenName = screenName;
        this.containerType = FragmentContainerType.DIALOG;
    }

    public abstract boolean getCancellable();

    public abstract FragmentContainerType getContainerType();

    public abstract String getScreenName();

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", getScreenName());
        bundle.putString("container_type", getContainerType().getIdentifier());
        return bundle;
    }
}
