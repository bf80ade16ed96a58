// Stands in for androidx.databinding.DataBindingComponent of the data binding runtime
// (androidx.databinding:databinding-runtime), which is not served.
package androidx.databinding;

/**
 * Supplies binding adapters held in instances. No layout of the app uses one, so the default
 * component is null.
 */
public interface DataBindingComponent {
}
