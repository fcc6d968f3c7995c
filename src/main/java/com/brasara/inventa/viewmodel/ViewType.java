package com.brasara.inventa.viewmodel;

import com.brasara.inventa.R;
import com.brasara.inventa.database.entities.wildlife.Mortality;
import com.brasara.inventa.database.entities.wildlife.MortalityImplant;
import com.brasara.inventa.database.entities.wildlife.Position;
import com.brasara.inventa.database.entities.wildlife.Proximity;
import com.brasara.inventa.database.entities.wildlife.Separation;
import com.brasara.inventa.database.entities.wildlife.TrapEvent;
import com.brasara.inventa.database.entities.wildlife.VaginalImplant;

import de.brasara.dataaggregator.api.type.DataEventType;
import de.brasara.wildlife.inventa.model.DataEvent;

/**
 * Different view types used during animal data settings.
 */
public enum ViewType {
    /**
     * MAP shares Position and GPS_POSITION with POSITION, so neither class nor event type uniquely
     * identifies a view type. It has no plural name resource.
     */
    MAP(Position.class, null, DataEventType.GPS_POSITION),
    MORTALITY(Mortality.class, R.string.mortalities, DataEventType.MORTALITY),
    MORTALITY_IMPLANT(MortalityImplant.class, R.string.mortality_implants, DataEventType.MORTALITY_IMPLANT),
    POSITION(Position.class, R.string.positions, DataEventType.GPS_POSITION),
    PROXIMITY(Proximity.class, R.string.proximities, DataEventType.PROXIMITY),
    SEPARATION(Separation.class, R.string.separations, DataEventType.SEPARATION),
    TRAP_EVENT(TrapEvent.class, R.string.trap_events, DataEventType.TRAP_EVENT),
    VAGINAL_IMPLANT(VaginalImplant.class, R.string.vaginal_implants, DataEventType.VAGINAL_IMPLANT);

    private final Class<? extends DataEvent> updateObjectClass;

    /**
     * Boxed so MAP can hold null; callers must check before using it as a resource id.
     */
    private final Integer pluralStringRes;

    private final DataEventType dataEventType;

    ViewType(Class<? extends DataEvent> updateObjectClass, Integer pluralStringRes,
             DataEventType dataEventType) {
        this.updateObjectClass = updateObjectClass;
        this.pluralStringRes = pluralStringRes;
        this.dataEventType = dataEventType;
    }

    /**
     * Get data event class of the {@link ViewType}.
     *
     * @return Class of the {@link ViewType}
     */
    public Class<? extends DataEvent> getUpdateObjectClass() {
        return updateObjectClass;
    }

    /**
     * Get string resource identifier of the plural name of the {@link ViewType}.
     *
     * @return String resource identifier of the {@link ViewType}
     */
    public Integer getPluralStringRes() {
        return pluralStringRes;
    }

    /**
     * Get data event type of the {@link ViewType}.
     *
     * @return {@link DataEventType} of the {@link ViewType}
     */
    public DataEventType getDataEventType() {
        return dataEventType;
    }

}
