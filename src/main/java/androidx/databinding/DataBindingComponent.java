package androidx.databinding;

/**
 * Empty: every binding adapter of the app is static, so no component has to supply instances.
 */
public interface DataBindingComponent {
}
