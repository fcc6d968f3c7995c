/*
 * Paging, sorting and filter criteria sent with an admin request for a device list.
 */
package de.brasara.wildlife.inventa.dto.admintools;

import java.util.List;

import lombok.Data;

@Data
public class AdminDeviceRequestDto {
    /**
     * Primitive ints, so absent values read as 0 rather than null.
     */
    private int page;
    private int count;
    /**
     * Order field and direction are free strings; nothing here checks them.
     */
    private String orderBy;
    private String orderDirection;
    private List<String> deviceIdsFilter;
    /**
     * Boxed Boolean, so it has three states: null, true or false.
     */
    private Boolean testDeviceFilter;

    public void setPage(int page) {
        this.page = page;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setOrderDirection(String orderDirection) {
        this.orderDirection = orderDirection;
    }

    public void setDeviceIdsFilter(List<String> deviceIdsFilter) {
        this.deviceIdsFilter = deviceIdsFilter;
    }

    public void setTestDeviceFilter(Boolean testDeviceFilter) {
        this.testDeviceFilter = testDeviceFilter;
    }
}
