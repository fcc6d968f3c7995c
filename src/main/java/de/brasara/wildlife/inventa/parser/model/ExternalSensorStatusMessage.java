/*
 * Carries the external sensor state read from one status message: at most one mortality implant,
 * at most one vaginal implant, and any number of separation entries, all through plain getters and
 * setters.
 */
package de.brasara.wildlife.inventa.parser.model;

import de.brasara.wildlife.inventa.model.wildlife.MortalityImplant;
import de.brasara.wildlife.inventa.model.wildlife.Separation;
import de.brasara.wildlife.inventa.model.wildlife.VaginalImplant;

import java.util.ArrayList;
import java.util.List;

public class ExternalSensorStatusMessage {

    private MortalityImplant mortalityImplant;
    private VaginalImplant vaginalImplant;
    /**
     * Starts as an empty mutable list so callers can add entries through getSeparationList()
     * directly; the getter hands out this same list, and setSeparationList replaces it, even with
     * null.
     */
    private List<Separation> separationList = new ArrayList<>();

    public MortalityImplant getMortalityImplant() {
        return mortalityImplant;
    }

    public VaginalImplant getVaginalImplant() {
        return vaginalImplant;
    }

    public List<Separation> getSeparationList() {
        return separationList;
    }

    public void setMortalityImplant(MortalityImplant mortalityImplant) {
        this.mortalityImplant = mortalityImplant;
    }

    public void setVaginalImplant(VaginalImplant vaginalImplant) {
        this.vaginalImplant = vaginalImplant;
    }

    public void setSeparationList(List<Separation> separationList) {
        this.separationList = separationList;
    }
}
