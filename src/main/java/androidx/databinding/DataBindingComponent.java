package androidx.databinding;

/**
 * The data-binding compiler writes this interface into each app, with one getter per binding
 * adapter class the layouts use. The player row uses none, so it has no members.
 */
public interface DataBindingComponent {
}
