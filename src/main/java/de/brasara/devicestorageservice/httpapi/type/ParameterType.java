package de.brasara.devicestorageservice.httpapi.type;

/**
 * Enum to represent the possible types a parameter of a command can have regarding its reusability.
 */
public enum ParameterType {

    /**
     * Serialized by constant name; keep names stable.
     */
    RUNTIME,
    FACTORY_USER_CONFIG
}
