package de.brasara.wildlife.inventa.repositories.wildlife;

import de.brasara.wildlife.inventa.model.wildlife.CollarLog;
import de.brasara.wildlife.inventa.repositories.DataEventRepository;

import org.springframework.stereotype.Repository;

/**
 * Repository for CollarLog entity.
 */
@Repository
public interface CollarLogRepository extends DataEventRepository<CollarLog> {
}
