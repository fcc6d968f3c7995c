package de.brasara.wildlife.inventa.repositories.wildlife;

import de.brasara.wildlife.inventa.model.wildlife.GPSPosition;
import de.brasara.wildlife.inventa.repositories.DataEventRepository;

import org.springframework.stereotype.Repository;

/**
 * Repository for GPSPosition entity.
 */
@Repository
public interface GpsPositionRepository extends DataEventRepository<GPSPosition> {
}
