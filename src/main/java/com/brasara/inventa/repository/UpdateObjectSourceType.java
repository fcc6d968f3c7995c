package com.brasara.inventa.repository;

/**
 * Says which kind of id UpdateObjectSource.id holds.
 */
public enum UpdateObjectSourceType {
    COLLAR, // entries are collar event
    ANIMAL, //  entries are animal events
    TRAP // entries are trap events
}
