// Stand-in for the AndroidX data-binding runtime (not served by any registry here): the binding
// component type; this project declares no component methods, so it stays empty.
package androidx.databinding;

public interface DataBindingComponent {
}
