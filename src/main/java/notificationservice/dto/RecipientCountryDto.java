/*
 * Data holder for one country's recipient totals with a nested per-operator breakdown; Lombok
 * generates accessors, equality, a builder and both constructors.
 */
package notificationservice.dto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class RecipientCountryDto {
    private String countryName;
    private Integer countryPrefix;
    private List<RecipientOperatorDto> operatorList;
    /**
     * Boxed counts stay null when the builder never sets them.
     */
    private Integer totalCount;
    private Integer totalSentCount;
    private Integer totalDeliveredCount;
    private Integer totalDeliveredFailedCount;
}
