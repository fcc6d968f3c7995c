/*
 * Lists the value formats a device parameter can carry, from integers, strings and floats to
 * dates, versions, hex, lists and ranges; each constant names one format.
 */
package de.brasara.devicestorageservice.httpapi.type;

public enum ParameterValue {
    UNSIGNED_INT,
    SIGNED_INT,
    STRING,
    FLOAT,
    ENUMERATION,
    TIME,
    DAYTIME,
    DATE,
    DATE_TIME,
    DATE_TIME_AND_UNSIGNED_INT,
    TIME_SPAN,
    TIME_ZONE,
    FLAGS,
    VERSION_1_1_1_1,
    VERSION_2_2,
    VERSION_2_1_1,
    DATE_AND_VERSION_1_1_1,
    HEX,
            HEX_DOT,

    VHF_PATTERN,
    CALIBRATION_BIAS, CALIBRATION_MATRIX, IP_ADDRESS,

    BAND_FLAGS, LIST_UNSIGNED_INT_4, LIST_UNSIGNED_INT_2, LIST_DATE_TIME_AND_HEX_8,

    RANGE,
    MESSAGE_MODE,

    GLOBALSTAR_ESN,

    PHONE
}
