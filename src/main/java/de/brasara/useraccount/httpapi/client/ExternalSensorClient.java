/*
 * Declarative Feign HTTP client that sends the inherited ExternalSensorApi methods under
 * /external-sensors, with the host from feign.clients.user-account-service.
 */
package de.brasara.useraccount.httpapi.client;

import de.brasara.useraccount.httpapi.api.ExternalSensorApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "user-account-service-external-sensor-client", path = "/external-sensors", url = "http://${feign.clients.user-account-service}")
public interface ExternalSensorClient extends ExternalSensorApi {
}
