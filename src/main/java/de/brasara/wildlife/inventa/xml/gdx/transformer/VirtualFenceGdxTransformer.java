/*
 * Converts virtual fence events between the application's VirtualFence model and the GDX fence
 * event. Outbound, it copies latitude, longitude and the SCTS read as UTC, but sets no direction.
 * Inbound, it stamps the common upload fields, then copies the coordinates and time and derives
 * the entered flag from the direction text.
 */
package de.brasara.wildlife.inventa.xml.gdx.transformer;

import de.brasara.wildlife.inventa.model.wildlife.VirtualFence;
import de.brasara.wildlife.inventa.types.dataevent.DataUploadSource;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.builder.GdxFenceEventBuilder;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxFenceEvent;

import java.time.ZoneId;

import java.util.Date;

public class VirtualFenceGdxTransformer {
    public static GdxFenceEvent transformInventaVirtualFence(VirtualFence virtualFence){
        var builder = new GdxFenceEventBuilder();

        return builder.setLat(virtualFence.getLatitude())
                .setLon(virtualFence.getLongitude())
                .setUtcTime(Date.from(virtualFence.getScts().atZone(ZoneId.of("Z")).toInstant()))
                .createGdxFenceEvent();
    }
    public static VirtualFence transformVirtualFenceEvent(GdxFenceEvent fence_event, String creator, Integer version, Date uploadDate, Long UploadId, DataUploadSource uploadSource) {
        var virtual_fence = new VirtualFence();
        CommonGdxTransformer.setCommonPropertiesInDataEvent(creator, version, uploadDate, UploadId, uploadSource, virtual_fence);

        virtual_fence.setLatitude(fence_event.getLat());
        virtual_fence.setLongitude(fence_event.getLon());
        // The UTC time must be present.
        virtual_fence.setAcquisitionTime(fence_event.getUtcTime().toInstant());
        // Only the exact text "enter" sets the flag to true. Any other direction, including null,
        // gives false.
        virtual_fence.setVfEntered("enter".equals(fence_event.getDirection()));

        return virtual_fence;
    }
}
