package de.brasara.wildlife.inventa.repositories.monitoring;

import de.brasara.wildlife.inventa.model.monitoring.DefaultMonitoringCount;

import org.springframework.stereotype.Repository;

/**
 * Repository for DefaultMonitoringCount entity.
 */
@Repository
public interface DefaultMonitoringCountRepository extends MonitoringCountRepository<DefaultMonitoringCount> {
}
