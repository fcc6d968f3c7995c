/*
 * Feign client that sends the inherited AnimalApi methods to /animals on the host from
 * feign.clients.user-account-service.
 */
package de.brasara.useraccount.httpapi.client;

import de.brasara.useraccount.httpapi.api.AnimalApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "user-account-service-animal-client", path = "/animals", url = "http://${feign.clients.user-account-service}")
public interface AnimalClient extends AnimalApi {
}
