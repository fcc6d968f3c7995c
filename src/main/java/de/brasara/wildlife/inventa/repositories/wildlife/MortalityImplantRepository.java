package de.brasara.wildlife.inventa.repositories.wildlife;

import de.brasara.wildlife.inventa.model.wildlife.MortalityImplant;
import de.brasara.wildlife.inventa.repositories.DataEventRepository;

import org.springframework.stereotype.Repository;

/**
 * Repository for MortalityImplant entity.
 */
@Repository
public interface MortalityImplantRepository extends DataEventRepository<MortalityImplant> {
}
