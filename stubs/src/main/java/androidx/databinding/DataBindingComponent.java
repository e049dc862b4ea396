// Stand-in for the interface the data-binding compiler generates for an app. This build runs no such
// compiler, and the app declares no instance binding adapters, so the generated interface has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
