/*
 * Exposes GET endpoints over a collector message repository that filter by optional device ids,
 * com ids and a time window. Two endpoints return one sorted page, either per-device groupings or
 * the messages themselves. Their count siblings return totals for the same filters, so a client
 * pages by calling count and list with identical filters. Subclasses supply the concrete
 * repository and message type.
 */
package de.brasara.wildlife.inventa.collectors;

import de.brasara.wildlife.inventa.model.CollectorMessage;
import de.brasara.wildlife.inventa.repositories.CollectorMessageRepository;

import java.time.Instant;
import java.util.List;

import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.lang.Nullable;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

public abstract class CollectorReaderController<T extends CollectorMessage> {
    /**
     * Set once through the subclass constructor and shared by all four endpoints.
     */
    private final CollectorMessageRepository<T> repository;

    public CollectorReaderController(CollectorMessageRepository<T> repository) {
        this.repository = repository;
    }

    /**
     * Page is zero-based and count is the page size; PageRequest.of throws
     * IllegalArgumentException for a negative page or a count below one, before the repository is
     * reached.
     */
    @GetMapping("/groupedByDevice")
    public List<CollectorMessageRepository.InformationGroupedByDevice> getInformationGroupedByDevice(
            @Nullable @RequestParam("idDeviceList") List<Integer> deviceIds,
            @Nullable @RequestParam("comIdList") List<String> comIds,
            @Nullable @RequestParam("afterScts") Instant afterScts,
            @Nullable @RequestParam("beforeScts") Instant beforeScts,
            @RequestParam("page") int page,
            @RequestParam("count") int count,
            @RequestParam("orderBy") String orderBy,
            @RequestParam("orderDirection") String orderDirection) {
        // Only a case-insensitive "asc" sorts ascending, so "ASC" ascends while "up" or an empty
        // value descends; orderBy is passed through as the single sort property name.
        PageRequest pr = PageRequest.of(page, count,
                "asc".equalsIgnoreCase(orderDirection) ? Sort.Direction.ASC : Sort.Direction.DESC,
                orderBy);
        return repository.getInformationGroupedByDevice(deviceIds, comIds, afterScts, beforeScts, pr);
    }

    /**
     * Takes the same four filters as the grouped list but no paging or sort, and returns the
     * repository's total for them.
     */
    @GetMapping("/groupedByDevice/count")
    public Long getInformationGroupedByDeviceCount(
            @Nullable @RequestParam("idDeviceList") List<Integer> deviceIds,
            @Nullable @RequestParam("comIdList") List<String> comIds,
            @Nullable @RequestParam("afterScts") Instant afterScts,
            @Nullable @RequestParam("beforeScts") Instant beforeScts) {
        return repository.getInformationGroupedByDeviceCount(deviceIds, comIds, afterScts, beforeScts);
    }

    @GetMapping("/data")
    public List<T> getData(
            @Nullable @RequestParam("idDeviceList") List<Integer> deviceIds,
            @Nullable @RequestParam("comIdList") List<String> comIds,
            @Nullable @RequestParam("afterScts") Instant afterScts,
            @Nullable @RequestParam("beforeScts") Instant beforeScts,
            @RequestParam("page") int page,
            @RequestParam("count") int count,
            @RequestParam("orderBy") String orderBy,
            @RequestParam("orderDirection") String orderDirection) {
        // Same direction rule as the grouped endpoint: anything but a case-insensitive "asc" sorts
        // descending.
        PageRequest pr = PageRequest.of(page, count,
                "asc".equalsIgnoreCase(orderDirection) ? Sort.Direction.ASC : Sort.Direction.DESC,
                orderBy);
        return repository.getData(deviceIds, comIds, afterScts, beforeScts, pr);
    }

    /**
     * Count counterpart of the data list, with identical filters and no paging.
     */
    @GetMapping("/data/count")
    public Long getDataCount(
            @Nullable @RequestParam("idDeviceList") List<Integer> deviceIds,
            @Nullable @RequestParam("comIdList") List<String> comIds,
            @Nullable @RequestParam("afterScts") Instant afterScts,
            @Nullable @RequestParam("beforeScts") Instant beforeScts) {
        return repository.getDataCount(deviceIds, comIds, afterScts, beforeScts);
    }
}
