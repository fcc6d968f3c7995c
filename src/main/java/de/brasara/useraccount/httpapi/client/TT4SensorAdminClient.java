/*
 * Declarative Feign HTTP client that sends the inherited TT4SensorAdminApi methods to
 * /admin/tt4-sensors on the host from feign.clients.user-account-service.
 */
package de.brasara.useraccount.httpapi.client;

import de.brasara.useraccount.httpapi.api.TT4SensorAdminApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "user-account-service-tt4-sensor-admin-client", path = "/admin/tt4-sensors", url = "http://${feign.clients.user-account-service}")
public interface TT4SensorAdminClient extends TT4SensorAdminApi {
}
