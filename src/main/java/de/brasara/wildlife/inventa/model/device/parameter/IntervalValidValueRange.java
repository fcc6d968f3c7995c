/*
 * Valid value range bounded by an optional minimum and an optional maximum, where a null bound
 * leaves that side open.
 */
package de.brasara.wildlife.inventa.model.device.parameter;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode (callSuper = true)
@ToString (callSuper = true)
public class IntervalValidValueRange extends ValidValueRange {


  public void setMax(Long max) {
    this.max = max;
  }

  private Long min;
  private Long max;


  @Override
  public boolean isValid(long value) {
    // Both bounds are inclusive: with min 5 and max 10, the values 5 and 10 pass and 11 fails, and
    // when both are null every long passes.
    if (min == null || min <= value) {
      if (max == null || max >= value) {
        return true;
      }
    }
    return false;
  }

  public Long getMin() {
    return min;
  }

  public Long getMax() {
    return max;
  }
}
