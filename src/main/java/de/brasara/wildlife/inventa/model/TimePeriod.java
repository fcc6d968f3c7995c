package de.brasara.wildlife.inventa.model;

/**
 * Element type of the dataHidePeriods of the web DTOs; nothing here reads its fields.
 */
public class TimePeriod {
}
