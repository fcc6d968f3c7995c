/*
 * Pairs a schedule type with a remote-command UI config that may be left null.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import de.brasara.devicestorageservice.httpapi.model.RemoteCommandUiConfig;
import de.brasara.devicestorageservice.httpapi.type.ScheduleType;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ScheduleTypeDto {
  /**
   * The setter and the all-args constructor throw NullPointerException on null, but the no-args
   * constructor still leaves this field null.
   */
  @NonNull
  private ScheduleType scheduleType;
  private RemoteCommandUiConfig remoteCommandUiConfig;
}
