/*
 * Lombok data holder that carries a list of integer ids for filtering.
 */
package notificationservice.dto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class IdsFilterDto {
    private List<Integer> ids;
}
