/*
 * Declarative Feign HTTP client that sends the inherited ExternalSensorAdminApi methods under
 * /admin/external-sensors, with the host taken from feign.clients.user-account-service.
 */
package de.brasara.useraccount.httpapi.client;

import de.brasara.useraccount.httpapi.api.ExternalSensorAdminApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "user-account-service-external-sensor-admin-client", path = "/admin/external-sensors", url = "http://${feign.clients.user-account-service}")
public interface ExternalSensorAdminClient extends ExternalSensorAdminApi {
}
