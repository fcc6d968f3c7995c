package de.brasara.wildlife.inventa.repositories.wildlife;

import de.brasara.wildlife.inventa.model.wildlife.Activity;
import de.brasara.wildlife.inventa.repositories.DataEventRepository;

import org.springframework.stereotype.Repository;

/**
 * Repository for Activity entity.
 */
@Repository
public interface ActivityRepository extends DataEventRepository<Activity> {
}
