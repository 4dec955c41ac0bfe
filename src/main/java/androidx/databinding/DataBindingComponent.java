package androidx.databinding;

/**
 * The app's binding component. The data binding compiler would generate this with one getter per
 * binding adapter class; the app has no binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
