package de.brasara.wildlife.inventa.repositories.wildlife;

import de.brasara.wildlife.inventa.model.wildlife.VirtualFence;
import de.brasara.wildlife.inventa.repositories.DataEventRepository;

import org.springframework.stereotype.Repository;

/**
 * Repository for VirtualFence entity.
 */
@Repository
public interface VirtualFenceRepository extends DataEventRepository<VirtualFence> {
}
