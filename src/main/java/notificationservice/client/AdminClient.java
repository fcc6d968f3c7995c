/*
 * Declarative Feign client that sends AdminApi calls over HTTP to the notification service under
 * /admin.
 */
package notificationservice.client;

import notificationservice.api.AdminApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "notification-service-admin-client", path = "/admin", url = "http://${feign.clients.notification-service}")
public interface AdminClient extends AdminApi {
}
