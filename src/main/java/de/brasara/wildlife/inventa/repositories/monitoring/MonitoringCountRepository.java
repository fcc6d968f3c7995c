package de.brasara.wildlife.inventa.repositories.monitoring;

import de.brasara.wildlife.inventa.model.monitoring.MonitoringCount;

import java.time.LocalDate;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.NoRepositoryBean;
import org.springframework.data.repository.query.Param;

/**
 * CrudRepository used to query monitoring counts.
 *
 * @param <T> Specific entity type.
 */
@NoRepositoryBean
public interface MonitoringCountRepository<T extends MonitoringCount> extends CrudRepository<T, LocalDate> {

    /**
     * Increases the count of an entry defined by its date.
     *
     * @param date Date of entry.
     * @return Number of rows changed.
     */
    @Modifying
    @Query("UPDATE #{#entityName} m SET m.count = m.count + 1 WHERE m.date = :date")
    int increaseCountByDate(@Param("date") LocalDate date);

    /**
     * Increases the count of an entry defined by its date by the given amount.
     *
     * @param date Date of entry.
     * @param amount Amount added to the count.
     * @return Number of rows changed.
     */
    @Modifying
    @Query("UPDATE #{#entityName} m SET m.count = m.count + :amount WHERE m.date = :date")
    int increaseCountByDate(@Param("date") LocalDate date, @Param("amount") int amount);

}
