package de.brasara.wildlife.inventa.types.dataevent;

/**
 * Source of a data upload.
 */
public enum DataUploadSource {

    PROVIDER,

    GDX,

    HTTP_UPLOAD;
}
