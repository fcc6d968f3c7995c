/*
 * Valid value range that accepts only the values held in an explicit list.
 */
package de.brasara.wildlife.inventa.model.device.parameter;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode (callSuper = true)
@ToString (callSuper = true)
public class ListValidValueRange extends ValidValueRange {

  private List<Long> list = new ArrayList<Long>();

  @Override
  public boolean isValid(long value) {

    // The long is boxed to Long and matched with equals, so order and duplicates in the list do
    // not matter, and an empty list rejects every value.
    return list.contains(value);
  }

  public List<Long> getList() {
    return list;
  }
}
