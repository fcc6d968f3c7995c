package notificationservice.api;

/**
 * API of the notification service's /rule endpoints, which RuleClient extends.
 */
public interface RuleApi {
}
