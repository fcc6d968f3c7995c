/*
 * Adds a list of deployments, typed per implementation, to a collar or animal.
 */
package com.brasara.inventa.database.queryresult.useraccount;

import java.util.List;

public interface CollarOrAnimalWithDeployments<T extends DeploymentWithObject> extends CollarOrAnimal{
    List<T> getDeployments();
}
