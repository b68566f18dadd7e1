package androidx.databinding;

/**
 * Written by the Android build for an app with data binding: this app declares no binding
 * adapters, so the component has no members.
 */
public interface DataBindingComponent {
}
