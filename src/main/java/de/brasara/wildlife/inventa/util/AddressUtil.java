package de.brasara.wildlife.inventa.util;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import org.apache.commons.validator.routines.EmailValidator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AddressUtil {
    private static final Logger log = LoggerFactory.getLogger(AddressUtil.class);

    /**
     * Validate a String for Email Address syntax Valid->true, Invalid-> false
     * 
     * @param email String that should be checked for validity as EMail address
     * @return result of EMail Address check; local addresses are rejected,
     *         top-level domains are allowed
     */
    public static boolean validateEmailAddress(String email) {
        EmailValidator validator = EmailValidator.getInstance(false, true);
        return validator.isValid(email);
    }

    /**
     * Removes only plain spaces, not tabs or other whitespace; lowercasing the whole address makes
     * the result usable as a comparison key.
     */
    public static String parseEmailToRawValue(String email) {
        return email.replace(" ", "").toLowerCase();
    }

    /**
     * @param phoneNumber String to parse is the Phone Number
     * @return number in E164 format
     * @throws NumberParseException Exception occurring in phone number parsing
     */
    public static String parseNumberToE614(String phoneNumber) throws NumberParseException {
        // strip leading 00 international prefix
        if (phoneNumber.startsWith("00"))
            phoneNumber = phoneNumber.replaceFirst("00", "");
        // Prefixing "+" makes parse treat every input as international, so a national number like
        // "0171..." is read with a country code starting at "171".
        String rawiNumber = "+" + PhoneNumberUtil.normalizeDigitsOnly(phoneNumber);
        PhoneNumberUtil numberUtil = PhoneNumberUtil.getInstance();
        // The empty region is accepted only because the string starts with "+"; without it parse
        // throws NumberParseException.
        Phonenumber.PhoneNumber parsedNumber = numberUtil.parse(rawiNumber, "");
        return numberUtil.format(parsedNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
    }

    /**
     * Validate Phone Number.
     *
     * @param phoneNumber input to check, format needs to be an international number,
     *                    e.g. '+49...'
     * @return result of format check - e.g. is the number provided an international number, e.g. '+49...
     */
    public static boolean validatePhoneNumber(String phoneNumber) {
        // Any failure, including a null input (NullPointerException at startsWith), counts as
        // invalid and returns false rather than throwing.
        try {
            // strip leading 00 international prefix
            if (phoneNumber.startsWith("00"))
                phoneNumber = phoneNumber.replaceFirst("00", "");
            // obtain international phone number
            String rawiNumber = "+" + PhoneNumberUtil.normalizeDigitsOnly(phoneNumber);
            PhoneNumberUtil numberUtil = PhoneNumberUtil.getInstance();
            // check if it is a valid phone number
            Phonenumber.PhoneNumber parsedNumber = numberUtil.parse(rawiNumber, "");
            return numberUtil.isValidNumber(parsedNumber);
        } catch (Exception e) {
            return false;
        }
    }

    public static String getCountryCodePrefix(String phoneNumber) {
        try {
            // Parses the E.164 output again only to read its country code, e.g. "+4917012345678"
            // gives "49".
            String parsedPhoneNumberE614 = AddressUtil.parseNumberToE614(phoneNumber);
            PhoneNumberUtil numberUtil = PhoneNumberUtil.getInstance();
            return String.valueOf(numberUtil.parse(parsedPhoneNumberE614, "").getCountryCode());

        } catch (NumberParseException e) {
            // Logs and returns null instead of throwing, so callers must handle a null prefix.
            log.error("Error while parsing country code from: " + phoneNumber, e);
            return null;
        }
    }
}
