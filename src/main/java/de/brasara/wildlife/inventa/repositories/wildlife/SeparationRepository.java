package de.brasara.wildlife.inventa.repositories.wildlife;

import de.brasara.wildlife.inventa.model.wildlife.Separation;
import de.brasara.wildlife.inventa.repositories.DataEventRepository;

import org.springframework.stereotype.Repository;

/**
 * Repository for Separation entity.
 */
@Repository
public interface SeparationRepository extends DataEventRepository<Separation> {
}
