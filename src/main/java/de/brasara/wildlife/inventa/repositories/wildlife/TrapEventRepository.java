package de.brasara.wildlife.inventa.repositories.wildlife;

import de.brasara.wildlife.inventa.model.wildlife.TrapEvent;
import de.brasara.wildlife.inventa.repositories.DataEventRepository;

/**
 * Repository for TrapEvent entity.
 */
public interface TrapEventRepository extends DataEventRepository<TrapEvent>{
}
