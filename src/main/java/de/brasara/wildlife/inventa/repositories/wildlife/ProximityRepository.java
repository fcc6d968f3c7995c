package de.brasara.wildlife.inventa.repositories.wildlife;

import de.brasara.wildlife.inventa.model.wildlife.Proximity;
import de.brasara.wildlife.inventa.repositories.DataEventRepository;

import org.springframework.stereotype.Repository;

/**
 * Repository for Proximity entity.
 */
@Repository
public interface ProximityRepository extends DataEventRepository<Proximity> {
}
