package notificationservice.api;

/**
 * API of the notification service's /admin endpoints, which AdminClient extends.
 */
public interface AdminApi {
}
