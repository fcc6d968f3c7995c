/*
 * Declarative Feign client that sends the inherited TT4SensorApi methods to /tt4-sensors on the
 * host from feign.clients.user-account-service.
 */
package de.brasara.useraccount.httpapi.client;

import de.brasara.useraccount.httpapi.api.TT4SensorApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "user-account-service-tt4-sensor-client", path = "/tt4-sensors", url = "http://${feign.clients.user-account-service}")
public interface TT4SensorClient extends TT4SensorApi {
}
