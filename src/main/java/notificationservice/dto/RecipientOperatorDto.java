/*
 * Data holder for one operator's recipient counts, adding an expired count that the country-level
 * DTO lacks; Lombok supplies accessors, a builder and constructors.
 */
package notificationservice.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class RecipientOperatorDto {
    private String operatorName;
    private Integer totalCount;
    private Integer totalSentCount;
    private Integer totalDeliveredCount;
    private Integer totalDeliveredFailedCount;
    private Integer totalExpiredCount;
}
