/*
 * Declares the endpoints a signed-in user calls for their own account, address and preferences. No
 * route carries a user id; each method identifies the caller through the x-forwarded-user header.
 * That header is hidden from the OpenAPI docs and required by default. Account writes return a
 * bare HttpStatus, while reads and preference changes return a ResponseEntity with a body.
 */
package de.brasara.useraccount.httpapi.api;

import de.brasara.useraccount.httpapi.dto.UserAccountDto;
import de.brasara.useraccount.httpapi.dto.UserAddressDto;
import de.brasara.useraccount.httpapi.dto.UserPreferencesDto;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

@Tag(
    name = "Account And Preferences",
    description = "API for User Account and Preferences"
)
public interface UserAccountApi {

    @PostMapping("/account/address")
    public HttpStatus addAddress(
        @RequestBody UserAddressDto address,
        @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String forwardedUser);

    /**
     * Creating the account takes no body; only the forwarded user header is bound.
     */
    @PostMapping("/account")
    public HttpStatus createUserAccount(
            @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String forwardedUser);

    /**
     * Has no explicit public modifier, which for an interface method means the same as public.
     */
    @PutMapping("/account")
    HttpStatus editUserData(
            @RequestBody UserAccountDto userAccount,
            @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String forwardedUser);

    /**
     * The headerhidden routes read and set a single Boolean, separately from the whole preferences
     * object.
     */
    @GetMapping("/account/userpreferences/headerhidden")
    public ResponseEntity<Boolean> getHeaderHidden(
            @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String forwardedUser);

    @GetMapping("/account")
    public ResponseEntity<UserAccountDto> getUserAccount(
            @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String forwardedUser);

    @GetMapping("/account/my-email")
    public ResponseEntity<String> getUserEmail(
        @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String forwardedUser);

    @GetMapping("/account/userpreferences")
    public ResponseEntity<UserPreferencesDto> getUserPreferences(
            @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String forwardedUser);

    /**
     * PATCH and PUT share the path and the UserPreferencesDto body type; both return the
     * preferences wrapped in a ResponseEntity.
     */
    @PatchMapping("/account/userpreferences")
    public ResponseEntity<UserPreferencesDto> patchUserPreferences(
            @RequestBody UserPreferencesDto userPreferences,
            @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String forwardedUser);

    @PutMapping("/account/userpreferences")
    public ResponseEntity<UserPreferencesDto> putUserPreferences(
            @RequestBody UserPreferencesDto userPreferences,
            @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String forwardedUser);

    /**
     * Takes a JSON Boolean as the body and returns a Boolean wrapped in a ResponseEntity.
     */
    @PutMapping("/account/userpreferences/headerhidden")
    public ResponseEntity<Boolean> setHeaderHidden(
            @RequestBody Boolean headerHidden,
            @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String forwardedUser);

}
