// Stand-in for androidx.databinding.DataBindingComponent of databinding-runtime (an AAR that no
// registry here serves): the generated bindings only pass it along.
package androidx.databinding;

public interface DataBindingComponent {
}
