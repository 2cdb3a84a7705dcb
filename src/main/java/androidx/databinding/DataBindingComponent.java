package androidx.databinding;

/**
 * The app declares no binding adapters of its own, so its component is empty; the layouts use
 * only the static adapters of the data-binding library.
 */
public interface DataBindingComponent {
}
