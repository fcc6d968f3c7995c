/*
 * Holds one parsed alarm as six optional parts, one field per alarm kind. Lombok's @Data generates
 * accessors, equals, hashCode and toString, so any part the parser did not set stays null.
 */
package de.brasara.wildlife.inventa.parser.model;

import de.brasara.wildlife.inventa.model.wildlife.Mortality;
import de.brasara.wildlife.inventa.model.wildlife.MortalityImplant;
import de.brasara.wildlife.inventa.model.wildlife.Separation;
import de.brasara.wildlife.inventa.model.wildlife.TrapEvent;
import de.brasara.wildlife.inventa.model.wildlife.VaginalImplant;
import de.brasara.wildlife.inventa.model.wildlife.VirtualFence;

import lombok.Data;

@Data
public class AlarmMessage {
    private MortalityImplant mortalityImplant;
    private VaginalImplant vaginalImplant;
    private Separation separation;
    private VirtualFence virtualFence;
    private Mortality mortality;
    private TrapEvent trapEvent;
}
