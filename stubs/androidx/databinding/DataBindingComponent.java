// Stand-in for the androidx.databinding runtime, which the package registry here does not serve.
package androidx.databinding;

public interface DataBindingComponent {
}
