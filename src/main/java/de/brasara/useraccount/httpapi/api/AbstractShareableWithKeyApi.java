/*
 * Adds to the groupable user API one POST endpoint that takes a list of registration DTOs plus the
 * forwarded login and returns no body. Its type parameters pass straight through to
 * AbstractGroupableShareableApi.
 */
package de.brasara.useraccount.httpapi.api;

import de.brasara.useraccount.httpapi.dto.ShareableDto;

import io.swagger.v3.oas.annotations.Parameter;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

public interface AbstractShareableWithKeyApi<SHAREABLE_DTO extends ShareableDto, REGISTER_DTO extends SHAREABLE_DTO>
        extends AbstractGroupableShareableApi<SHAREABLE_DTO, REGISTER_DTO> {

    @PostMapping("/send-permission-request")
    void sendPermissionRequestsForDevices(@RequestBody List<REGISTER_DTO> registrationDtoList,
                                                 @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String loginName);
}
