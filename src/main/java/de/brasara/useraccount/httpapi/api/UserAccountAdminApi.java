/*
 * Declares the admin endpoints for reading and changing user accounts. Routes under /write change
 * accounts, addresses or flags, and routes under /read look accounts up, count them or page
 * through them. Every method receives the x-forwarded-admin-permissions header, which is hidden
 * from the OpenAPI docs. The header is required by Spring's default, so a request without it fails
 * with a bad-request response before reaching the implementation.
 */
package de.brasara.useraccount.httpapi.api;

import de.brasara.useraccount.httpapi.dto.UserAccountAdminDto;
import de.brasara.useraccount.httpapi.dto.UserAccountDto;
import de.brasara.useraccount.httpapi.dto.UserAddressDto;
import de.brasara.useraccount.httpapi.dto.UserEmailDto;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * UserAccount Admin API
 */
@Tag(name = "Account", description = "Admin API for User Accounts")
public interface UserAccountAdminApi {

  /**
   * Constant route prefix for this API; the mappings below are written without it.
   */
  static final String PATH = "/admin";

  /**
   * Binds the target user from the path and the address from the JSON body, so both must be
   * present.
   */
  @PostMapping("/write/users/{userAccountId}/address")
  public void adminAddOrUpdateAddressToUserAccount(
          @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
          @RequestBody UserAddressDto address,
          @PathVariable(value = "userAccountId") Integer userAccountId);

  /**
   * Addresses are removed by their own id rather than by user id, so the caller must already know
   * the address id.
   */
  @DeleteMapping("/write/users/address/{addressid}")
  public void adminRemoveAddressToUserAccount(
          @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
          @PathVariable(name = "addressid") Integer addressId);

  /**
   * Unlike the other write routes, the user id comes as a query parameter; as a primitive int it
   * cannot be null, so a missing or non-numeric value is rejected with a bad request.
   */
  @DeleteMapping("/write/users")
  public void adminRemoveUserAccount(
          @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
          @RequestParam(value = "userAccountId") int userAccountId);

  /**
   * @param adminPermissions from the header
   * @param ignoreNotificationLimit new value whether or not to ignore notification limit
   * @param userAccountId account id of the user
   */
  @PostMapping("/write/users/{userAccountId}/set-ignore-notification-limit")
  public void adminSetIgnoreNotificationLimitForUser(
          @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
          @RequestBody boolean ignoreNotificationLimit,
          @PathVariable(value = "userAccountId") Integer userAccountId);

  /**
   * The email is a path segment, so callers must URL-encode any characters that are reserved in
   * paths.
   */
  @GetMapping("/read/users/get-by-email/{email}")
  public UserAccountDto getUserByEmail(
          @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
          @PathVariable(required = true, value = "email") String email);

  /**
   * The path variable is named user-id, so the explicit value is needed to bind it to the userId
   * argument.
   */
  @GetMapping("/read/users/get-by-id/{user-id}")
  public UserAccountDto getUserById(
          @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
          @PathVariable(required = true, value = "user-id") Integer userId);

  /**
   * Email is optional here; when it is omitted the parameter arrives as null.
   */
  @GetMapping("/read/users/count")
  public Integer getUserCount(
          @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
          @RequestParam(required = false, value = "email") String email);

  /**
   * Page, count, orderBy and orderDirection are all required, so a request missing any of them is
   * rejected; email is the only optional filter, and results are UserAccountAdminDto rather than
   * UserAccountDto.
   */
  @GetMapping("/read/users")
  public List<UserAccountAdminDto> getUsers(
          @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
          @RequestParam(required = false, value = "email") String email,
          @RequestParam(required = true, value = "page") Integer page,
          @RequestParam(required = true, value = "count") Integer count,
          @RequestParam(required = true, value = "orderBy") String orderBy,
          @RequestParam(required = true, value = "orderDirection") String orderDirection);

  /**
   * Takes only the permissions header, with no filter or paging, and returns a list of
   * UserEmailDto.
   */
  @GetMapping("/read/users/emails")
  public List<UserEmailDto> getUsersEmails(
          @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions);

}
