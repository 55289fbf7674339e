package androidx.databinding;

/**
 * The binding component that a databinding build generates for the program. The app's layouts use
 * no binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
