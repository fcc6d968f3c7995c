/*
 * Common check that every GDX data element offers before conversion.
 */
package de.brasara.wildlife.inventa.xml.gdx.dataTypes.model;

/**
 * A GDX data element; GdxGenerator turns only valid ones into events.
 */
public interface IGdxBaseData {

    boolean isValid();
}
