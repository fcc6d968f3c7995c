/*
 * Rounds an Instant to the nearest microsecond, half up: for example, a nano-of-second of
 * 1,234,500 becomes 1,235,000 and 1,234,499 becomes 1,234,000.
 */
package de.brasara.wildlife.inventa.util;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

public class TimeUtil {
  public static Instant roundInstantToMicroSecondPrecision(Instant instant){
    // Round to microsecond precision
    if(instant.getNano()%1000>=500)
      instant = instant.plus((1000-instant.getNano()%1000), ChronoUnit.NANOS );
    else
      instant = instant.minus(instant.getNano()%1000, ChronoUnit.NANOS);
    return instant;
  }
}
