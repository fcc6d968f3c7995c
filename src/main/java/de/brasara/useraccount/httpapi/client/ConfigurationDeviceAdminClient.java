/*
 * Declarative Feign HTTP client that sends the inherited ConfigurationDeviceAdminApi methods under
 * /admin/configuration-devices, with the host taken from the feign.clients.user-account-service
 * property.
 */
package de.brasara.useraccount.httpapi.client;

import de.brasara.useraccount.httpapi.api.ConfigurationDeviceAdminApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "user-account-service-configuration-device-admin-client", path = "/admin/configuration-devices", url = "http://${feign.clients.user-account-service}")
public interface ConfigurationDeviceAdminClient extends ConfigurationDeviceAdminApi {
}
