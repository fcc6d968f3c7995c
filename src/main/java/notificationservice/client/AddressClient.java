/*
 * Feign interface that calls the notification service's /address endpoints, with its request
 * methods inherited from AddressApi.
 */
package notificationservice.client;

import notificationservice.api.AddressApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "notification-service-address-client", path = "/address", url = "http://${feign.clients.notification-service}")
public interface AddressClient extends AddressApi {
}
