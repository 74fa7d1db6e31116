package androidx.databinding;

/**
 * The app's binding component type. The data-binding compiler would generate it with one getter
 * per instance binding adapter; this app declares none, so it has no members and every binding
 * works with a null component.
 */
public interface DataBindingComponent {
}
