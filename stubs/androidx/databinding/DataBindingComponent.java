/*
 * Stand-in for androidx.databinding.DataBindingComponent from the data-binding runtime (not served here).
 * The app defines no binding adapters that need a component, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
