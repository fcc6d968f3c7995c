package de.brasara.wildlife.inventa.repositories.wildlife;

import de.brasara.wildlife.inventa.model.wildlife.Mortality;
import de.brasara.wildlife.inventa.repositories.DataEventRepository;

import org.springframework.stereotype.Repository;

/**
 * Repository for Mortality entity.
 */
@Repository
public interface MortalityRepository extends DataEventRepository<Mortality> {
}
