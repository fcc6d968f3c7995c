/*
 * Describes a named group of collars or animals with deployments: its id, labels, member objects
 * and a check for equal display content.
 */
package com.brasara.inventa.database.queryresult.useraccount;

import java.util.List;

public interface CollarGroupOrAnimalGroup <T extends CollarOrAnimalWithDeployments> {
    String getName();
    Long getId();
    String getPrivateLabel();
    String getDescription();
    List<T> getObjects();

    boolean displayContentEquals(Object object);
}
