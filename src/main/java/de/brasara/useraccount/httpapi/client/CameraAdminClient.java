/*
 * Declarative Feign HTTP client that sends the inherited CameraAdminApi methods to /admin/cameras
 * on the host from feign.clients.user-account-service.
 */
package de.brasara.useraccount.httpapi.client;

import de.brasara.useraccount.httpapi.api.CameraAdminApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "user-account-service-camera-admin-client", path = "/admin/cameras", url = "http://${feign.clients.user-account-service}")
public interface CameraAdminClient extends CameraAdminApi {
}
