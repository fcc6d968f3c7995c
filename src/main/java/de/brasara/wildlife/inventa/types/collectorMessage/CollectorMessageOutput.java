/*
 * Lists the output categories that each collector message type maps to.
 */
package de.brasara.wildlife.inventa.types.collectorMessage;

public enum CollectorMessageOutput {

    UNSPECIFIED, WILDLIFE_MSG_DTO, REMOTE_COMMAND_ACKNOWLEDGE_DTO, SHORT_HEADER_MSG_OUTPUT;

}
