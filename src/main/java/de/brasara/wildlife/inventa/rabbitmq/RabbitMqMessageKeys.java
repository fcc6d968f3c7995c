/*
 * String constants used as RabbitMQ routing keys, among them the three device-configuration
 * sources: device list, config files, and config files with overwrite.
 */
package de.brasara.wildlife.inventa.rabbitmq;

public class RabbitMqMessageKeys {

    public static final String RABBITMQ_GDXMESSAGE = "rabbit_gdxmessage";
    public static final String DEVICE_CONFIGURATION_FROM_DEVICE_LIST = "device-list";
    public static final String DEVICE_CONFIGURATION_FROM_CONFIG_FILES = "config-files";
    public static final String DEVICE_CONFIGURATION_FROM_CONFIG_FILES_OVERWRITE = "config-files-overwrite";

}
