/*
 * Declarative Feign HTTP client that sends the inherited AnimalAdminApi methods to /admin/animals
 * on the host from feign.clients.user-account-service.
 */
package de.brasara.useraccount.httpapi.client;

import de.brasara.useraccount.httpapi.api.AnimalAdminApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "user-account-service-animal-admin-client", path = "/admin/animals", url = "http://${feign.clients.user-account-service}")
public interface AnimalAdminClient extends AnimalAdminApi {
}
