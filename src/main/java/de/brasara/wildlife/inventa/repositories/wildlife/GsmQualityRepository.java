package de.brasara.wildlife.inventa.repositories.wildlife;

import de.brasara.wildlife.inventa.model.wildlife.GSMQuality;
import de.brasara.wildlife.inventa.repositories.DataEventRepository;

import org.springframework.stereotype.Repository;

/**
 * Repository for GSMQuality entity.
 */
@Repository
public interface GsmQualityRepository extends DataEventRepository<GSMQuality> {
}
