/*
 * Declarative Feign client that sends RuleApi calls over HTTP to the notification service under
 * /rule.
 */
package notificationservice.client;

import notificationservice.api.RuleApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "notification-service-rule-client", path = "/rule", url = "http://${feign.clients.notification-service}")
public interface RuleClient extends RuleApi {
}
