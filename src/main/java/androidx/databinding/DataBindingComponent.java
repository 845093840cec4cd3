package androidx.databinding;

/**
 * The binding component interface that the data-binding runtime names. The app's layouts use no
 * binding adapters that need an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
