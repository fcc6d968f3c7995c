/*
 * Extends a user account object with its deployments of type T.
 */
package com.brasara.inventa.database.queryresult.useraccount;

import java.util.List;

public interface UaObjectWithDeployments<T extends DeploymentWithObject> extends UaObject {

    List<T> getDeployments();
}
