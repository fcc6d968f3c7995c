/*
 * Copies a UserPreferencesDto into a record of marker settings, an icon and a color each for the
 * newest and the oldest marker. The record is keyed by the preferences id and the owning account
 * id passed in by the caller.
 */
package com.brasara.inventa.database.entities.useraccount;

import de.brasara.useraccount.httpapi.dto.UserPreferencesDto;

public class UserPreferences {

    /**
     * The id is a primitive long, so if getId returns a boxed value that is null, unboxing throws
     * a NullPointerException.
     */
    public long id;
    /**
     * The marker icons are boxed Shorts and the colors are Strings, so each of these settings may
     * be null.
     */
    public Short newestMarkerIcon;
    public String newestMarkerColor;
    public Short oldestMarkerIcon;
    public String oldestMarkerColor;
    public long userAccountId;

    public static UserPreferences fromDto(UserPreferencesDto userPreferencesDto, long userAccountId) {
        UserPreferences userPreferences = new UserPreferences();

        userPreferences.id = userPreferencesDto.getId();
        userPreferences.newestMarkerIcon = userPreferencesDto.getNewestMarkerIcon();
        userPreferences.newestMarkerColor = userPreferencesDto.getNewestMarkerColor();
        userPreferences.oldestMarkerIcon = userPreferencesDto.getOldestMarkerIcon();
        userPreferences.oldestMarkerColor = userPreferencesDto.getOldestMarkerColor();
        userPreferences.userAccountId = userAccountId;

        return userPreferences;
    }
}
