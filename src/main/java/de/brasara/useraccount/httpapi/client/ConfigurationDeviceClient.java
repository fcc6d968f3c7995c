/*
 * Declarative Feign HTTP client that sends the inherited ConfigurationDeviceApi methods under
 * /configuration-devices, with the host taken from the feign.clients.user-account-service
 * property.
 */
package de.brasara.useraccount.httpapi.client;

import de.brasara.useraccount.httpapi.api.ConfigurationDeviceApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "user-account-service-configuration-device-client", path = "/configuration-devices", url = "http://${feign.clients.user-account-service}")
public interface ConfigurationDeviceClient extends ConfigurationDeviceApi {
}
