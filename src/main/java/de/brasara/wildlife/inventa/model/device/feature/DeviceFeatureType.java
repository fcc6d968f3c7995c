/*
 * Lists the feature types, each usable by at most one DeviceFeature document.
 */
package de.brasara.wildlife.inventa.model.device.feature;

public enum DeviceFeatureType {
    REMOTE_COMMAND_SET_LONG_PARAMETER,
    SHORT_HEADER_MESSAGE_FORMAT,
    REMOTE_COMMAND_DROP_OFF_RELEASE
}
