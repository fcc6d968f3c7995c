package androidx.databinding;

/**
 * Component interface the data binding runtime refers to; this app has no instance binding
 * adapters, so it is empty.
 */
public interface DataBindingComponent {
}
