// Stand-in for the androidx.databinding runtime, which the package registry here does not serve.
// b_2: the binding component type as some binding classes spell it (DataBindingComponent extends it).
package androidx.databinding;

public interface b_2 {
}
