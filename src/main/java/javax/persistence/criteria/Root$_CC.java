/*
 * Static helper returning a query root's model by delegating to that root's own getModel call.
 */
package javax.persistence.criteria;

import com.android.tools.r8.annotations.SynthesizedClass;

import javax.persistence.metamodel.Bindable;

@SynthesizedClass(kind = "$-CC")
public final class Root$_CC<X> {
    public static Bindable $default$getModel(Root root) {
        return root.getModel();
    }
}
