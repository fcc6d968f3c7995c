package de.brasara.wildlife.inventa.repositories;

import de.brasara.wildlife.inventa.model.DataEvent;

import java.time.Instant;

import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.NoRepositoryBean;

/**
 * Basic repository interface for parsed collector data.
 *
 * @param <T> Specific entity type.
 */
@NoRepositoryBean
public interface DataEventRepository<T extends DataEvent> extends CrudRepository<T, Long> {

    /**
     * Counts entries inserted strictly before the given timestamp; ones inserted exactly at it are
     * left out.
     */
    Long countByInsertTsBefore(Instant insertTs);

}
