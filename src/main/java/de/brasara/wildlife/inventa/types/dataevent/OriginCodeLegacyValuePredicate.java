/*
 * A reusable Predicate over OriginCode that holds one character. It hands each test to
 * OriginCode.legacyValueMatches.
 */
package de.brasara.wildlife.inventa.types.dataevent;

import java.util.function.Predicate;

public final class OriginCodeLegacyValuePredicate implements Predicate<OriginCode> {

    public final Character character;

    public OriginCodeLegacyValuePredicate(final Character character) {
        this.character = character;
    }

    @Override
    public boolean test(final OriginCode code) {
        // Passes the stored character and the tested code in that order, so matching rules live in
        // OriginCode.
        return OriginCode.legacyValueMatches(character, code);
    }
}
