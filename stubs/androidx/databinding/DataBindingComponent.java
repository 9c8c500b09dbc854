// Stands in for the androidx.databinding runtime (no registry serves it): only what this project uses.
package androidx.databinding;

/** Holder of binding adapters; the project passes none, so it is always null here. */
public interface DataBindingComponent {
}
