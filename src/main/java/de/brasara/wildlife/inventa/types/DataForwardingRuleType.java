/*
 * Lists the rule kinds that say which data gets forwarded.
 */
package de.brasara.wildlife.inventa.types;

public enum DataForwardingRuleType {
    ALL,
    DATA_ONLY,
    ACKNOWLEDGES_ONLY,
    NONE
}
