/*
 * Holds one nullable Long data id and renders it as a labelled string.
 */
package com.brasara.inventa.database.entities;

public class Temp_Id {

    public Long idData;

    @Override
    public String toString() {
        return "temp id: " + idData;
    }

}
