/*
 * Names the three data-changing SQL statement kinds: insert, update and delete.
 */
package de.brasara.wildlife.inventa.types;

public enum SqlStatement {

    INSERT, UPDATE, DELETE;
}
