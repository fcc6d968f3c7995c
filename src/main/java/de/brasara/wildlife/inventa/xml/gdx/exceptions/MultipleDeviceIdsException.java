package de.brasara.wildlife.inventa.xml.gdx.exceptions;

/**
 * Thrown when a GDX document would get a second, different device id
 */
public class MultipleDeviceIdsException extends Exception {
    /**
     * The message names the device id already held and the conflicting one.
     */
    public MultipleDeviceIdsException(Integer oldId, Integer newId) {
        super("GDX documents has more than one device id. GDX document have " + oldId + " tried to add " + newId);
    }
}
