/*
 * Feign client that sends the inherited CameraApi methods to /cameras on the host from
 * feign.clients.user-account-service.
 */
package de.brasara.useraccount.httpapi.client;

import de.brasara.useraccount.httpapi.api.CameraApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "user-account-service-camera-client", path = "/cameras", url = "http://${feign.clients.user-account-service}")
public interface CameraClient extends CameraApi {
}
