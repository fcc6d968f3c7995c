/*
 * Marks selection data that stands for either a collar or an animal.
 */
package com.brasara.inventa.database.queryresult.useraccount;

public interface CollarOrAnimal extends SelectionData {
}
