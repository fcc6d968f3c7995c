/*
 * Static helper returning a plural join's model by delegating to that join's own getModel call.
 */
package javax.persistence.criteria;

import com.android.tools.r8.annotations.SynthesizedClass;

import javax.persistence.metamodel.Bindable;

@SynthesizedClass(kind = "$-CC")
public final class PluralJoin$_CC<Z, C, E> {
    public static Bindable $default$getModel(PluralJoin join) {
        return join.getModel();
    }
}
