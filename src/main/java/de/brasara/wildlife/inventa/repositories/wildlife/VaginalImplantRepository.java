/*
 * Spring Data repository for VaginalImplant entities, with CRUD operations and a count of entries
 * inserted before a timestamp.
 */
package de.brasara.wildlife.inventa.repositories.wildlife;

import de.brasara.wildlife.inventa.model.wildlife.VaginalImplant;
import de.brasara.wildlife.inventa.repositories.DataEventRepository;

import org.springframework.stereotype.Repository;

@Repository
public interface VaginalImplantRepository extends DataEventRepository<VaginalImplant> {
}
