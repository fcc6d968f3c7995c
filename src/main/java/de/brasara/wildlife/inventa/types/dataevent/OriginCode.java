/*
 * Maps each event origin to its one-character legacy code and tests codes against it.
 */
package de.brasara.wildlife.inventa.types.dataevent;

/**
 * Channel an event reached the system through. Stored by ordinal in JPA and by name in Room, so
 * keep the order and the names. The legacy letter is the one-character code of the old data
 * (the same letters GdxGenerator.convertToGdxOrigin(String) reads); NB_IOT has none.
 */
public enum OriginCode {
    GLOBALSTAR('G'),
    IRIDIUM('I'),
    GSM_SMS('S'),
    GSM_FTP('F'),
    TERMINAL('T'),
    COLLAR('C'),
    NB_IOT(null),
    IRIDIUM_EMAIL('I');

    private final Character legacyValue;

    OriginCode(Character legacyValue) {
        this.legacyValue = legacyValue;
    }

    /**
     * Both Iridium codes match 'I'. A null character matches no code.
     */
    public static boolean legacyValueMatches(final Character character, final OriginCode code) {
        // Compares with Character.equals, so 'I' matches both IRIDIUM and IRIDIUM_EMAIL, a
        // lowercase 'i' matches nothing, and NB_IOT never matches because equals(null) is false.
        return character != null && character.equals(code.legacyValue);
    }
}
