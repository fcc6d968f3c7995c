/*
 * Holds the paging, sorting and optional filter parameters for a command query, with a nested type
 * naming a command's creator.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import de.brasara.devicestorageservice.httpapi.type.CommandState;
import de.brasara.devicestorageservice.httpapi.type.DeviceClassWithOwnIdPool;

import java.util.List;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;

@Data
@NoArgsConstructor
public class CommandRequestDto {

    /**
     * Lombok's generated setters throw a NullPointerException on null for these four fields,
     * though the no-args constructor leaves them null until set.
     */
    @NonNull
    private Integer page;
    @NonNull
    private Integer count;
    @NonNull
    private String orderBy;
    @NonNull
    private String orderDirection;
    private List<Integer> deviceIdsFilter;
    private Boolean includeConfigDataStatus;
    private List<CommandCreatorDto> createdByFilter;
    private Boolean initialCommandFilter;
    private List<CommandState> commandStateFilter;
    private List<DeviceClassWithOwnIdPool> deviceClassWithOwnIdPoolFilter;

    @Data
    public static class CommandCreatorDto {
        // Accessors are written by hand so they keep the "IsAdmin" names.
        @Getter(AccessLevel.NONE)
        @Setter(AccessLevel.NONE)
        private boolean isAdmin;
        private int creatorId;

        /**
         * Jackson maps getIsAdmin/setIsAdmin to the JSON property "isAdmin", whereas Lombok's
         * isAdmin()/setAdmin() would map to "admin".
         */
        public boolean getIsAdmin() {
            return isAdmin;
        }

        public void setIsAdmin(final boolean isAdmin) {
            this.isAdmin = isAdmin;
        }
    }

}
